package com.evdavo.whitepeachplanet.model.entity

/**
 * 绑定第三方用户请求
 *
 * @property userId 用户ID
 * @property thirdPartyFlag 第三方标识
 * @property openid OpenID
 * @property replaceBindingFlag 顶替绑定标志
 * @property unionId 开放平台的唯一标识符
 */
data class BindUserRequest(
    val userId: Long,
    val thirdPartyFlag: String,
    val openid: String,
    val replaceBindingFlag: Int? = 0,
    val unionId: String? = null
)
