/*
 * Binds a short-article item that carries a video. convertItem passes the item's video to the
 * cover view and attaches a cover click listener. The listener opens VideoPlayActivity with an
 * ArticleIntentBundle for this article and its list position.
 */
package com.evdavo.whitepeachplanet.view.multi

import android.content.Context
import android.util.AttributeSet
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.VideoPlayActivity
import com.evdavo.whitepeachplanet.databinding.ShortTextVideoItemBinding
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse

class ShortArticleVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseArticleView<ShortTextVideoItemBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.short_text_video_item

    override fun convertItem(
        binding: ShortTextVideoItemBinding,
        item: ArticleResponse.Article,
        position: Int
    ) {
        // bindVideo is skipped when the item has no video, but the click listener below is still
        // attached.
        item.video?.let { video ->
            binding.viewVideoCover?.bindVideo(video)
        }
        binding.viewVideoCover?.setOnCoverClickListener {
            // The bundle captures this bind's item and position. isCommentClick is always false
            // for a cover tap, and video may be null.
            val articleIntentBundle = ArticleIntentBundle(
                articleId = item.id,
                articleUserId = item.userId,
                shortOrLongArticle = item.shortOrLongArticle,
                position = position,
                isCommentClick = false,
                video = item.video
            )
            VideoPlayActivity.start(context, articleIntentBundle)
        }
    }
}
