/*
 * Sends a comment's reply status to the API service and returns the untyped generic response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun openOrCloseReply(commentId: String, commentStatus: Int): BaseGenericResponse<Any> {
    return API.instance.service.setContentReplyType(commentId,commentStatus)
}
