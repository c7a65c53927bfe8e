/*
 * Fetches one page of recommended chart-reading articles, passing the request unchanged to the
 * service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.XPJDRecommendRequest

/**
 * 获取星盘解读相关推荐
 */
suspend fun getXingPanRecommendContent(
    request: XPJDRecommendRequest
): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    // Uses getService rather than getAsService, unlike the chart and setting calls in this
    // package.
    val api = API.instance.getService()
    return api.getXingpanRecommendContent(request)
}
