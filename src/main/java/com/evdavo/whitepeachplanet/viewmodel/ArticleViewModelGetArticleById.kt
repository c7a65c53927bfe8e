/*
 * Loads article content through the long-content list endpoint, so the result is a paged wrapper
 * rather than a single article.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest

/**
 * 根据 id 获取文章内容
 */
internal suspend fun ArticleViewModel.getArticleById(
    article: LongTextRequest
): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    // The request object is forwarded as is, with no local checks.
    return API.service.getLongContentList(article)
}
