/*
 * Immutable snapshot of a comment count, like state and change flags for one list position.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CommentsNums(
        val commentsNums: Int,
        val position: Int,
        val isLiked: Boolean,
        val likeCount: Int,
        val isChangeLike: Boolean,
        val isCommentNumChange: Boolean)
