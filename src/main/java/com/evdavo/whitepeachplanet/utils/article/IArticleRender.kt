/*
 * Declares the contract each article renderer follows: attachView places its view in a container,
 * then the article, tags, source text and pay-lock settings are pushed in and the lock state read
 * back.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.view.ViewGroup
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse

/**
 *
 * package: com.evdavo.whitepeachplanet.utils.article
 *
 * 1. 各类文章的渲染器（布局加载类）
 * 2. 为了复用外圈展示
 */
interface IArticleRender {

    fun attachView(flContent: ViewGroup)

    fun recycle()

    fun clear()

    fun setLockConfig(isLock: Boolean, paymentRatio: Double, lockCount: Int, clickPayCallback: () -> Unit)

    fun getLockState(): Pair<Boolean, Int>

    fun setTags(sourceId: Array<String>)

    fun setSourceText(sourceText: String?)

    fun loadContent()

    fun bindArticle(article: ArticleResponse.Article) //set attach content data

}
