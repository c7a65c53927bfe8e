/*
 * Posts a comment request to the service's createReply call and returns its generic response
 * carrying a ChildReply.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.CommentRequest

suspend fun sendComment(data: CommentRequest): BaseGenericResponse<ChildReply> {
    return API.instance.service.createReply(data)
}
