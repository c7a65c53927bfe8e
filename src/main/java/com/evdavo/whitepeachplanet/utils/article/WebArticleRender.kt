/*
 * Renders web articles via a WebArticleDetailView, and forwards the lock config, tags, source text
 * and lock state to that view itself.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.view.ViewGroup
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.view.article.WebArticleDetailView

internal class WebArticleRender : CommonArticleRender() {

    lateinit var articleView: WebArticleDetailView

    override fun attachView(flContent: ViewGroup) {
        articleView = WebArticleDetailView(flContent.context)

        flContent.addView(articleView)
    }

    /**
     * Does nothing, so a cleared web renderer keeps its current view state.
     */
    override fun clear() {

    }

    override fun setLockConfig(
        isLock: Boolean,
        paymentRatio: Double,
        lockCount: Int,
        clickCall: () -> Unit
    ) {
        articleView.applyPayLock(isLock, paymentRatio, lockCount, clickCall)
    }


    override fun setTags(array: Array<String>) {
        articleView.bindTags(array)
    }

    override fun setSourceText(sourceText: String?) {
        articleView.setTitle(sourceText)
    }

    /**
     * Loading content here only hides the view's title, which setSourceText filled.
     */
    override fun loadContent() {
        articleView.hideTitle()
    }

    override fun bindArticle(model: ArticleResponse.Article) {
        articleView.bindArticle(model)
    }

    /**
     * Returns the view's pair of lock flag and count.
     */
    override fun getLockState(): Pair<Boolean, Int> {
        return articleView.getLockState()
    }
}
