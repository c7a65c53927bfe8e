package com.evdavo.whitepeachplanet.model.entity

/**
 * 一级分类
 */
data class ReportFirstTypeBean(
    val typeId: String = "",
    val typeName: String = "",
    val level: Int = 0,
    val parentId: String = "",
    val goodsType: Int = 0
)
