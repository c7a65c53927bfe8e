/*
 * Immutable report type tied to a parent id, with goods type, child count, image and description.
 * Every field defaults to empty or zero.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ReportSecondTypeBean(
    val typeId: String = "",
    val typeName: String = "",
    val parentId: String = "",
    val goodsType: Int = 0,
    val childCount: Int = 0,
    val typeImg: String = "",
    val typeDescription: String = ""
)
