package com.evdavo.whitepeachplanet.model.entity

/**
 * 二级评论列表请求
 */
data class CommentChildListRequest(
    val current: Int,
    val size: Int,
    val contentReplyId: String,
    var commentId: String? = null,
    var replyId: String? = null,
    val sortType: Int,
)
