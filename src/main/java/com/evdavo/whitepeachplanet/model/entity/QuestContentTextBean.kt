/*
 * Pairs template entries with one default entry; both properties have defaults.
 */
package com.evdavo.whitepeachplanet.model.entity

data class QuestContentTextBean(
    val template: List<ContentTemplateBean> = listOf(),
    val default: ContentDefaultBean = ContentDefaultBean("", "", ""),
)
