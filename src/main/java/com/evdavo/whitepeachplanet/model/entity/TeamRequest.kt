/*
 * Holds team data in mutable nullable fields, except isJoined, which defaults to false. The
 * no-argument constructor leaves everything unset. The secondary constructor fills only the fields
 * below the creation marker, so any membership or role fields must be assigned after construction.
 */
package com.evdavo.whitepeachplanet.model.entity

open class TeamRequest() {

    var adminList: List<Long> ?= null
    var adminNickname: String ?= null
    var id: String ?= null
    /**
     * isAdmin and isLeader are Int flags rather than Booleans, so null here means the value was
     * never assigned.
     */
    var isAdmin: Int ?= null
    var isJoined: Boolean = false
    var isLeader: Int ?= null
    var leaderUserId: Long ?= null
    var memberNickname: String ?= null
    var partitionList: List<TeamDetails.Partition> ?= null
    var teamType: Int ?= null
    var topMemberList: List<TeamInfo.ApplyUser> ?= null
    var memberCount: Int ?= null
    // 创建
    var creatorNickname: String ?= null
    var creatorRealName: String ?= null
    var creatorSFZ: String ?= null
    var creatorUserId: Long ?= null
    var customTags: List<String> ?= null
    var headImage: String ?= null
    var introduction: String ?= null
    var name: String ?= null
    var sysTags: List<String> ?= null
    var code: String ?= null

    /**
     * Runs the empty constructor first, so adminList through memberCount stay null and isJoined
     * stays false on this path.
     */
    constructor(
        creatorNickname: String,
        creatorRealName: String,
        creatorSFZ: String,
        creatorUserId: Long,
        customTags: List<String>,
        headImage: String,
        introduction: String,
        name: String,
        sysTags: List<String>,
        code: String
    ) : this() {
        this.creatorNickname = creatorNickname
        this.creatorRealName = creatorRealName
        this.creatorSFZ = creatorSFZ
        this.creatorUserId = creatorUserId
        this.customTags = customTags
        this.headImage = headImage
        this.introduction = introduction
        this.name = name
        this.sysTags = sysTags
        this.code = code
    }

}
