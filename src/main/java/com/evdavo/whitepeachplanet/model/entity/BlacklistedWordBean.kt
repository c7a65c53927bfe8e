/*
 * Holds word lists grouped by scope, plus an update timestamp.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * The fields default to empty values but are nullable, so readers must check for null too.
 */
data class BlacklistedWordBean(
    var updateTimestamp: String? = "",
    var scopeIm: List<String>? = emptyList(), //IM端
    var scopeProfile: List<String>? = emptyList(), //个人资料
    var scopeNickName: List<String>? = emptyList(), //昵称
    var scopeTeamName: List<String>? = emptyList(), //群名称
    var scopeCustomTag: List<String>? = emptyList() //自定义标签
)
