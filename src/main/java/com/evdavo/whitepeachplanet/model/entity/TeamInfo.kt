/*
 * Describes a team with mutable, nullable properties that start null, except introduction, which
 * starts as an empty string.
 */
package com.evdavo.whitepeachplanet.model.entity

class TeamInfo{

    var id: Long? = null
    var teamId: String? = null
    var name: String? = null
    var headImage: String? = null
    var introduction: String? = ""
    var teamType: Int? = null
    var joinSet: Int? = null
    var joinIntroduction: String? = null
    var status: Int? = null
    var createTime: String? = null
    var updateTime: String? = null
    var auditStatus: Int? = null
    /**
     * The same ApplyUser type holds both the applicant here and the leader below.
     */
    var applyUser: ApplyUser? = null
    var applyContent: String? = null
    var leaderUser: ApplyUser? = null

    /**
     * ApplyUser is a static nested class, so instances need no enclosing TeamInfo.
     */
    class ApplyUser{
        var id: Long? = null
        var nickname: String? = null
        var sex: Int? = null
        var avatar: String? = null
    }

}
