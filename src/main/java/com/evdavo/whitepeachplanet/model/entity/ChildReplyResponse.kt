/*
 * Typed response pairing a status code with a single ChildReply payload.
 */
package com.evdavo.whitepeachplanet.model.entity

class ChildReplyResponse(code: Int, data: ChildReply) :
    BaseGenericResponse<ChildReply>(code, data)
