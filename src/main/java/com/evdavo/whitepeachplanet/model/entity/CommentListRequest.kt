/*
 * Paged query for a content's comments; commentId, parentCommentId and replyId default to null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CommentListRequest(
    val current: Int,
    val size: Int,
    val contentId: String,
    var commentId: String? = null,
    var parentCommentId: String? = null,
    var replyId: String? = null,
    val sortType: Int,
)
