/*
 * Holds a type id and name with title and content text.
 */
package com.evdavo.whitepeachplanet.model.entity

data class QuestionTypeSamples(
    val typeId: String,
    val typeName: String,
    val title: String,
    val content: String
)
