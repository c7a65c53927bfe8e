/*
 * Immutable comment reference holding comment, content, parent, reply and numeric user ids.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ArticleCallBean(
    val commentId: String,
    val contentId: String,
    val parentCommentId: String,
    val replyId: String,
    val userId: Long,
)
