/*
 * Data for one blocked user; only the avatar can be reassigned.
 */
package com.evdavo.whitepeachplanet.model.entity

data class BlackListItemBean(
    val blackUserId: Long,
    val createTime: String,
    val introduction: String,
    val nickname: String,
    var avatar: String
)
