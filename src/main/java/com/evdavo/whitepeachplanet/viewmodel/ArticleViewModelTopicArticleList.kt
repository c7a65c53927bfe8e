/*
 * Fetches a page of articles for a topic by sending a request body built by the caller to the
 * service's topic content list call, and returns the wrapped page unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import okhttp3.RequestBody

/**
 * for getTopicArticleList
 *
 */
internal suspend fun ArticleViewModel.topicArticleList(body: RequestBody): BaseGenericResponse<BasePageData<ArticleResponse.Article?>?> {
    return API.instance.getService().getTopicContentList(body)
}
