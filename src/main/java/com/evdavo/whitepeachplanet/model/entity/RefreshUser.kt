package com.evdavo.whitepeachplanet.model.entity

/**
 * 更新用户
 */
data class RefreshUser(
    var isRefresh: Boolean
)
