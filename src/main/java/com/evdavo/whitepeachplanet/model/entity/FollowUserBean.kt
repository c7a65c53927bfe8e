/*
 * Holds one user's profile fields plus a follow flag, `isFollow`, which defaults to followed.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FollowUserBean(
    var userId: String, var nickname: String, var avatar: String, var introduction:String, var flag: Boolean,
    var isFollow: Boolean = true
)
