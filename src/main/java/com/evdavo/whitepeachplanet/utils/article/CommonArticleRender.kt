/*
 * Gives a do-nothing IArticle implementation, so a concrete render overrides only the calls it
 * needs. By default an article is unlocked with 0, and there is no voice view, which makes
 * ArticleRender skip all its voice wiring.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.view.ViewGroup
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView

/**
 * 通用渲染器
 * The common render
 */
abstract class CommonArticleRender : IArticle {

    override fun attachView(flContent: ViewGroup) {

    }

    override fun setLockConfig(
        recommend: Boolean,
        price: Double,
        attachmentRecommendType: Int,
        clickCall: () -> Unit
    ) {

    }

    override fun recycle() {

    }

    override fun setSourceText(sourceText: String?) {

    }

    override fun loadContent() {

    }

    override fun setTags(array: Array<String>) {

    }

    override fun bindArticle(model: ArticleResponse.Article) {

    }

    override fun getLockState(): Pair<Boolean, Int> {
        // Means not locked, with 0 as the number value, for any render that does not override it.
        return Pair(false, 0)
    }

    override fun getVoiceView(): IncreaseWidthVoiceView? {
        // A null here turns off voice playback and audio download handling in ArticleRender.
        return null
    }

}
