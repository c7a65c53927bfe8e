/*
 * Loads second-level replies by passing a request body built by the caller straight to the
 * service's child-reply list call.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ReplyData
import okhttp3.RequestBody

/**
 * for getSecondReply
 *
 */
internal suspend fun ArticleViewModel.secondReply(body: RequestBody): BaseGenericResponse<ReplyData?>? {
    return API.instance.getService().getChildReplyList(body)
}
