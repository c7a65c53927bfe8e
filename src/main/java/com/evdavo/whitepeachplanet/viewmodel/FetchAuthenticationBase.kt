/*
 * Fetches user policy information through the API service's getAuthenticationBase call and returns
 * the response wrapper unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo

suspend fun fetchAuthenticationBase(): BaseGenericResponse<UserPolicyInfo> {
    return API.instance.service.getAuthenticationBase()
}
