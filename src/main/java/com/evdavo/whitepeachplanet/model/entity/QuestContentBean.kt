/*
 * Groups a default content list with four text sections; every property has a default, so it can
 * be built with no arguments, each section starting with no templates.
 */
package com.evdavo.whitepeachplanet.model.entity

data class QuestContentBean(
    val default: List<ContentDefaultBean> = listOf(),
    val starDiceText: QuestContentTextBean = QuestContentTextBean(listOf(), ContentDefaultBean()),
    val destinyText: QuestContentTextBean = QuestContentTextBean(listOf(), ContentDefaultBean()),
    val starMapText: QuestContentTextBean = QuestContentTextBean(listOf(), ContentDefaultBean()),
    val luckyCardText: QuestContentTextBean = QuestContentTextBean(listOf(), ContentDefaultBean()),
)
