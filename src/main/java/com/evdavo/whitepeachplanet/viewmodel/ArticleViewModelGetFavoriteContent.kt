/*
 * Fetches a page of favorited articles, rather than favorite entries, by passing the request body
 * to the favorite content endpoint.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import okhttp3.RequestBody

/**
 * 获取收藏内容列表
 */
internal suspend fun ArticleViewModel.getFavoriteContent(body: RequestBody): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    // Returns the paged wrapper unchanged.
    return API.service.getFavoriteContentList(body)
}
