/*
 * Mutable holder for a like action's fields; scContentReplyId, fateTagInfo and contentType accept
 * null, and only the last two default to null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class LikeRequest(
    var scContentId: String,
    var type: Int,
    var keyId: String,
    var userId: Long,
    var nickname: String,
    var likeUserId: Long,
    var likeNickname: String,
    var likeType: Int,
    var likeContent: String,
    var scContentReplyId: String?,
    var authorUserId: Long,
    var fateTagInfo: FateTagInfo? = null,
    var contentType : Int?= null
)
