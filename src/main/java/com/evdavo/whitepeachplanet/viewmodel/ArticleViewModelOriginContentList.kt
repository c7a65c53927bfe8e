/*
 * Fetches a page of articles for a long-text request through the shared API service, with no
 * handling of its own.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.LongTextRequest

/**
 * for getOriginContentList
 *
 */
internal suspend fun ArticleViewModel.originContentList(request: LongTextRequest): BaseGenericResponse<BasePageData<ArticleResponse.Article?>?>? {
    // Forwards the request unchanged to the recommend-content endpoint.
    return API.instance.getService().getRecommendContentList(request)
}
