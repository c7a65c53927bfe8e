package com.evdavo.whitepeachplanet.model.entity

/**
 * No field is nullable, so every value must be present when built.
 */
data class SearchTeamBean(
    var title:String,   // 队伍名
    var introduction:String,    // 队伍简介
    var id:String,      // 队伍id
    var isJoin:Boolean,         // 是否加入该队伍
    var headImage:String,        // 队伍头像url
)
