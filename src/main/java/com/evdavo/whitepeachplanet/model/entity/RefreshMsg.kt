package com.evdavo.whitepeachplanet.model.entity

/**
 * @Description: 刷新消息
 */
data class RefreshMsg(
    var isRefresh: Boolean
)
