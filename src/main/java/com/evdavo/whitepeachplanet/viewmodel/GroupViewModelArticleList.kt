/*
 * Fetches one page of articles by passing the request body to the service's getContentList call
 * and returning its wrapped page response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import okhttp3.RequestBody

suspend fun fetchArticleList(body: RequestBody) : BaseGenericResponse<BasePageData<ArticleResponse.Article>>{
    return API.instance.service.getContentList(body)
}
