/*
 * Typed response wrapper whose payload is a page of replies.
 */
package com.evdavo.whitepeachplanet.model.entity

class ReplyResponse(code: Int, data: ReplyData) : BaseGenericResponse<ReplyData>(code, data)
