/*
 * Fetches a page of long-form topic articles through the shared API service.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.TopicLongTextRequest

/**
 * for getTopicLongContentList
 *
 */
internal suspend fun ArticleViewModel.topicLongContentList(request: TopicLongTextRequest): BaseGenericResponse<BasePageData<ArticleResponse.Article?>?> {
    // The typed request is forwarded unchanged, and this function sets or checks nothing in it.
    return API.instance.getService().getTopicLongContentList(request)
}
