/*
 * Lets an implementer receive an article's like count, comment count and like state.
 */
package com.evdavo.whitepeachplanet.model.entity

interface ArticleAction {
    fun setActionLikeCount(count: Int)
    fun setActionCommentCount(count: Int)
    fun setActionIsLike(isLike: Boolean)
}
