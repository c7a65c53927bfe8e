/*
 * Shows comment details for a fate article, reusing AstrolabeCommentDetailActivity with
 * FateArticleViewModel returned from getViewModel. start packs the comment, ids and FateTagInfo
 * into Intent extras. After base setup, initView copies the Intent's tag info onto the view model.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.Comment
import com.evdavo.whitepeachplanet.model.entity.FateTagInfo
import com.evdavo.whitepeachplanet.viewmodel.FateArticleViewModel
import kotlin.jvm.JvmStatic

class FateCommentDetailActivity : AstrolabeCommentDetailActivity() {
    private val fateViewModel: FateArticleViewModel by viewModels()

    // 命局相关：从 Intent 取出 FateTagInfo（可选）
    val fateTagInfo: FateTagInfo? by lazy {
        // This follows the same version split as the article screen. A missing or wrong-typed
        // extra yields null.
        intent?.let { intent ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_FATE_TAGS, FateTagInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_FATE_TAGS) as? FateTagInfo
            }
        }
    }

    override fun initView() {
        super.initView()
        // This runs after super.initView, so base setup happens before the view model holds the
        // tag info.
        getViewModel().fateTagInfo = fateTagInfo
    }

    override fun getViewModel(): FateArticleViewModel = fateViewModel

    companion object {
        /**
         * This key differs from the article screen's "FATE_TAGS". start and the lazy reader here
         * must both keep using this one.
         */
        private const val EXTRA_FATE_TAGS = "fateTagInfo"

        @JvmStatic
        fun start(
            context: Context,
            commentItem: Comment,
            articleUserId: Long?,
            shortOrLongArticle: Int,
            position: Int,
            commentId: String?,
            replyId: String?,
            contentType: Int? = null,
            fateTagInfo: FateTagInfo?,
        ) {
            // The extra keys here must match what the base comment screen reads.
            val intent = Intent(context, FateCommentDetailActivity::class.java).apply {
                putExtra("comment", commentItem)
                putExtra("articleUserId", articleUserId)
                putExtra("shortOrLongArticle", shortOrLongArticle)
                putExtra("position", position)
                putExtra("commentId", commentId)
                putExtra("replyId", replyId)
                putExtra("contentType", contentType)
                putExtra(EXTRA_FATE_TAGS, fateTagInfo)
            }
            context.startActivity(intent)
        }
    }
}
