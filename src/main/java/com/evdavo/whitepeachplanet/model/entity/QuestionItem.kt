/*
 * Immutable value holding questionId, content and sort; defaults allow a no-argument instance.
 */
package com.evdavo.whitepeachplanet.model.entity

data class QuestionItem(
    val questionId: String = "",
    val content: String = "",
    val sort: Int = 0
)
