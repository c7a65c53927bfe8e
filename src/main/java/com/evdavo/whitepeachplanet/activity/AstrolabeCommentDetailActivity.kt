/*
 * Comment detail screen for astrolabe articles, sharing AstrolabeArticleViewModel and reporting
 * complaint type 1. launch packs the comment and its article context into intent extras under
 * fixed string keys and starts the screen.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeArticleViewModel

open class AstrolabeCommentDetailActivity : CommentDetailActivity() {
    private val viewModelLazy = this.viewModels<AstrolabeArticleViewModel>()
    override fun getViewModel(): AstrolabeArticleViewModel = viewModelLazy.value

    override fun getComplainType(): Int {
        return 1
    }

    companion object {
        @JvmStatic
        fun launch(
            context: Context, commentItem: Comment, articleUserId: Long?, shortOrLongArticle: Int,
            position: Int, commentId: String?, replyId: String?
        ) {
            // commentId and replyId may be null. From the article screen they arrive as "" unless
            // the comment is the parent comment.
            val intent = Intent(context, AstrolabeCommentDetailActivity::class.java)
                .putExtra("comment", commentItem)
                .putExtra("articleUserId", articleUserId)
                .putExtra("shortOrLongArticle", shortOrLongArticle)
                .putExtra("position", position)
                .putExtra("commentId", commentId)
                .putExtra("replyId", replyId)
            context.startActivity(intent)
        }
    }
}
