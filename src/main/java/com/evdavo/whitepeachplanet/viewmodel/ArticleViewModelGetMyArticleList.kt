/*
 * Fetches an article list page for a request body the caller has built, using the long-content
 * page endpoint, and returns the paged wrapper as it is.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import okhttp3.RequestBody

/**
 * 获取我的文章列表
 */
internal suspend fun ArticleViewModel.getMyArticleList(body: RequestBody): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    // Any failure reaches the caller as an exception.
    return API.service.getLongContentPage(body)
}
