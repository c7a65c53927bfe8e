package com.evdavo.whitepeachplanet.model.entity

/**
 * The user id is a Long, while team and topic ids are Strings.
 */
data class SearchUserBean(
    var nickname: String,   // 用户名
    var articleCount: Int,  // 文章数
    var fansCount: Int,     // 该用户粉丝数
    var userId: Long,       // 用户id
    var avatar: String,     // 用户头像url
)
