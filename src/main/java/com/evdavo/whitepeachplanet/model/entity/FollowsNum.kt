/*
 * Holds mutable counts of content, followers and followings, with no default values.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FollowsNum (
    var contentCount:Int, var followerCount: Int, var followingCount: Int
)
