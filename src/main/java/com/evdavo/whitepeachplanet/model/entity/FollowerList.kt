package com.evdavo.whitepeachplanet.model.entity

/**
 * 关注列表
 *
 */
data class FollowerList(
    val userId: String
)
