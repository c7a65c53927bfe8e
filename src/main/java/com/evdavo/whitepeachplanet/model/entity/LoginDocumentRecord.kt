package com.evdavo.whitepeachplanet.model.entity

/**
 *
 * 登录查询是否有档案数据
 */
data class LoginDocumentRecord(
    val hasRecord: Boolean,
    val self: DocumentEntityItem?,
    val updateTime: String?
)
