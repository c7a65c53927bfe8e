/*
 * Renders long articles by adding a LongArticleDetailView to the container and passing binds,
 * resets and voice-view lookups to it; the other contract methods come from CommonArticleRender.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.view.ViewGroup
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView
import com.evdavo.whitepeachplanet.view.article.LongArticleDetailView

internal class LongArticleRender : CommonArticleRender() {

    /**
     * Set only by attachView, so every other method here must be called after it.
     */
    lateinit var articleView: LongArticleDetailView

    override fun attachView(flContent: ViewGroup) {
        articleView = LongArticleDetailView(flContent.context)
        flContent.addView(articleView)
    }

    override fun clear() {
        articleView.reset()
    }

    override fun bindArticle(model: ArticleResponse.Article) {
        articleView.bindArticle(model)
    }

    override fun getVoiceView(): IncreaseWidthVoiceView? {
        return articleView.mBinding?.viewVoice
    }
}
