package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.model.entity.ArticleResponse

/**
 * Adapts the fragment's openArticle to an (article, index, pinned) function type and passes
 * the arguments through unchanged.
 */
class HotArticleClickHandler(
    private val receiver: OriginCommunityFragment
) : Function3<ArticleResponse.Article, Int, Boolean, Unit> {

    override fun invoke(article: ArticleResponse.Article, index: Int, pinned: Boolean) {
        // 转调到 OriginCommunityFragment 的成员方法
        receiver.openArticle(
            article,
            index,
            pinned
        )
    }
}
