/*
 * Posts a reply request through the same createReply service call as sendComment and returns a
 * generic response carrying a ChildReply.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.CommentRequest

suspend fun sendReplyComment(data: CommentRequest): BaseGenericResponse<ChildReply> {
    return API.instance.service.createReply(data)
}
