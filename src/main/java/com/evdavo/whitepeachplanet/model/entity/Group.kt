/*
 * Serializable record of one group's identity, display fields, member count and role flags, with
 * the flags and status stored as Int values.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class Group (
    var teamId: String,
    var name: String,
    var contentTitle: String?,
    var headImage: String,
    var introduction: String,
    var memberNickname: String,
    var createTime: String,
    // 群成员数量
    var memberCount: Int,
    // 是否为群主
    var isLeader: Int,
    // 是否为管理员
    var isAdmin: Int,
    // 群状态
    var status: Int
): Serializable
