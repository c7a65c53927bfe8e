/*
 * Mutable contact record whose properties are all nullable and default to null, except conType,
 * which is non-null and defaults to 0.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ContactsList {
    var badgeName: String? = null
    var badgeUrl: String? = null
    var astrologerType: Int? = null
    var astrologerFlag: Int? = null
    var bestFriendLevel: Int? = null
    var bestFriendFlag: Int? = null
    var userId: String? = null
    var avatar: String? = null
    var hxUuid: String? = null
    var hxUsername: String? = null
    var nickname: String? = null
    var username: String? = null
    var name: String? = null
    var firstPinYin: String? = null
    //1我被对方屏蔽/对方把我删除  2对方被我屏蔽/我把对方删除  3互相关注发过信息
    var conType: Int = 0
    var mutualMsgDays: Int? = null
    var birthday:String?=null
}
