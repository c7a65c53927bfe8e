/*
 * Binds the generic base response type to a GroupBean payload.
 */
package com.evdavo.whitepeachplanet.model.entity

class GroupResponse(code: Int, data: GroupBean) : BaseGenericResponse<GroupBean>(code, data)
