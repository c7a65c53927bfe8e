/*
 * Loads a sorted public long-content list by passing the request object on unchanged and returning
 * the service's paged wrapper.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest

/**
 * 获取长文内容列表
 */
internal suspend fun ArticleViewModel.getLongContentList(
    server: LongTextRequest
): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    // This takes the same request type as getArticleById but calls a different endpoint.
    return API.service.getPublicSortLongContentList(server)
}
