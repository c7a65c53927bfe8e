/*
 * Immutable report entry whose every property defaults to empty text, false or zero, so it can be
 * built with no arguments.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HomeReportBean(
    val typeId: String ="",
    val typeName: String ="",
    val isSale: Boolean =false,
    val parentId: String="",
    val goodsType: Int=0,
    val subReportTitle: String="",
    val reportDetailImg: String="",
    val price: Int=0,
    val reportImg: String="",
    val simplifyTitle: String="",
    val simplifySubTitle: String=""

)
