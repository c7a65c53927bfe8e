/*
 * Payload for posting a comment or reply. refContentReplyChildId is nullable but must always be
 * passed, while fateTagInfo and contentType default to null and may be omitted.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CommentRequest(
    var scContentId: String,
    var level: Int,
    var scContentReplyId: String,
    var replyNickname: String,
    var replyUserId: Long,
    var content: String,
    var refContentReplyChildId: String?,
    var replyType: Int,
    var authorUserId: String,
    var receivedContent: String,
    var atUsers: List<AtUser> ,
    var receivedContentUserId: Long,
    var fateTagInfo: FateTagInfo?=null,
    var contentType:Int?=null,
)
