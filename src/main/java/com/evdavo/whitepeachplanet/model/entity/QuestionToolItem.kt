/*
 * Groups a mutable QuestionItem list with type details and a sort value.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Every property has a default, so it can be built without arguments.
 */
data class QuestionToolItem(
    val typeId: String = "",
    val typeName: String = "",
    val typeNameImgUrl: String = "",
    val currentSituation: String = "",
    val questionList: MutableList<QuestionItem> = mutableListOf(),
    val sort: Int  = 0
)
