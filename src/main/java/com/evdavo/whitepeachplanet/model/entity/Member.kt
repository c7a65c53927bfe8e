/*
 * Holds one member's profile and team fields, each nullable and null at first, so fields absent
 * from the source stay null; the admin and leader flags are Int, not Boolean.
 */
package com.evdavo.whitepeachplanet.model.entity

class Member {
    var id: String? = null
    var introduction: String? = null
    var isAdmin: Int? = null
    var isLeader: Int? = null
    var userId: Long? = null
    var avatar: String? = null
    var sex: String? = null
    var nickname: String? = null
    var scContentTeamId: String? = null
    var createTime: String? = null
    var status: Int? = null
}
