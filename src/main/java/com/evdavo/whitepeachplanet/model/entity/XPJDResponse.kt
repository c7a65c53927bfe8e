/*
 * Holds an interpretation response in four nullable parts: overview, palace, constellation and a
 * list of phase entries, each an XPJDContent. Each entry wraps an article and a top comment, and
 * its ArticleAction overrides copy like state and counts into that article.
 */
package com.evdavo.whitepeachplanet.model.entity

class XPJDResponse {
    // 主星解读
    var overview: XPJDContent? = null

    // 宫位解读
    var palace: XPJDContent? = null

    // 星座影响
    var constellation: XPJDContent? = null

    // 四化
    var phaseList: List<XPJDContent>? = null

    class XPJDContent : ArticleAction {
        var starCode: String? = null

        var starCode2: String? = null

        var showName: String? = null

        var phaseCode: String? = null

        var contentDetails: ArticleResponse.Article? = null

        var topComment: Comment? = null

        /**
         * Each of these overrides writes through to contentDetails, so when contentDetails is null
         * the update is dropped without error.
         */
        override fun setActionIsLike(isLike: Boolean) {
            contentDetails?.isLiked = isLike
        }

        override fun setActionLikeCount(count: Int) {
            contentDetails?.likeCount = count
        }

        override fun setActionCommentCount(count: Int) {
            contentDetails?.replyCount = count
        }
    }
}
