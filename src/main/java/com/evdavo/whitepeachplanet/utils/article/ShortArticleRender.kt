/*
 * Renders short articles through a ShortArticleDetailView added to the container, and on each bind
 * wires the view's video click to open VideoPlayActivity for the bound article.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.view.ViewGroup
import com.evdavo.whitepeachplanet.activity.VideoPlayActivity
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView
import com.evdavo.whitepeachplanet.view.article.ShortArticleDetailView

internal class ShortArticleRender : CommonArticleRender() {

    /**
     * Assigned in attachView; clear, bindArticle and getVoiceView read it and fail if called
     * before that.
     */
    lateinit var articleView: ShortArticleDetailView

    override fun attachView(flContent: ViewGroup) {
        articleView = ShortArticleDetailView(flContent.context)
        flContent.addView(articleView)
    }

    override fun clear() {
        // Clearing here only calls the view's voice reset.
        articleView.resetVoice()
    }

    override fun bindArticle(model: ArticleResponse.Article) {
        // Each bind replaces the video click callback, so a click opens the most recently bound
        // article. It starts at position 0.
        articleView.bindArticle(model)
        // bind video event
        articleView.setVideoClickCall {
            // The bundle captures model from this bind, carrying its id, author id, article type
            // and video to the player.
            val bundle = ArticleIntentBundle(
                articleId = model.id,
                articleUserId = model.userId,
                shortOrLongArticle = model.shortOrLongArticle,
                position = 0,
                video = model.video
            )
            VideoPlayActivity.start(articleView.context, bundle)
        }
    }

    override fun getVoiceView(): IncreaseWidthVoiceView? {
        return articleView.mBinding?.viewVoice
    }
}
