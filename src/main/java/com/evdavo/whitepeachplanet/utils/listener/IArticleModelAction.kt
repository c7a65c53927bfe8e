/*
 * Lets article and comment lists expose lookups by id, plus position-based refresh and removal, to
 * code that acts on items.
 */
package com.evdavo.whitepeachplanet.utils.listener

import androidx.annotation.IntRange
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.Comment

interface IArticleModelAction {
    /**
     * The default returns 0 and null, so a caller must check the second value for null before
     * using it.
     */
    fun getArticleById(id: String): Pair<Int, ArticleResponse.Article?> {
        return Pair(0, null)
    }

    fun getCommentById(id: String): Pair<Int, Comment?> {
        return Pair(0, null)
    }

    fun notifyItemChanged(position: Int)

    fun removeAt(@IntRange(from = 0) position: Int)
}
