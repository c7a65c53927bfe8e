/*
 * Passes its code and nullable ChildReply list straight to BaseGenericResponse.
 */
package com.evdavo.whitepeachplanet.model.entity

class SecondReplyResponse(code: Int, data: List<ChildReply>?) :
    BaseGenericResponse<List<ChildReply>?>(code, data)
