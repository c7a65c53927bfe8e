/*
 * Immutable value pairing questionName with questionHornLabelName; both default to empty strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class QuestionGoods(
    val questionName: String = "",
    val questionHornLabelName: String = ""
)
