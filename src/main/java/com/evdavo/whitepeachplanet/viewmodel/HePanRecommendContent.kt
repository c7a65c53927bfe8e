/*
 * Forwards the recommendation request object straight to the service and returns a wrapped page of
 * articles, leaving the check of the response code and the paging to the caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.HPJDRecommendRequest

suspend fun getHePanRecommendContent(request: HPJDRecommendRequest): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    return API.instance.service.getHePanRecommendContent(request)
}
