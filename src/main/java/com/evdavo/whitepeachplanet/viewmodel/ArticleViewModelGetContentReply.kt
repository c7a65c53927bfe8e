/*
 * Loads a page of replies by passing a request body the caller has already built straight to the
 * reply list endpoint.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.Comment
import okhttp3.RequestBody

/**
 * 获取内容回复列表
 */
internal suspend fun ArticleViewModel.getContentReply(body: RequestBody): BaseGenericResponse<BasePageData<Comment>> {
    // Any exception from this call reaches the calling coroutine.
    return API.service.getReplyList(body)
}
