/*
 * Fetches the team member list by passing the request body to getTeamMemberList and returning the
 * wrapped MemberData response as is.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MemberData
import okhttp3.RequestBody

suspend fun fetchMemberList(body: RequestBody) : BaseGenericResponse<MemberData> {
    return API.instance.service.getTeamMemberList(body)
}
