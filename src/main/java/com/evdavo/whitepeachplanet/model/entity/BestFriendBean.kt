/*
 * Pairs a friend's user ID with message-day and level values, all stored as strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class BestFriendBean(
    var friendUserId: String,
    var msgDays: String,
    var level: String //闺蜜
)
