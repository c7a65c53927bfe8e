/*
 * Sends a caller-built request body to the service's hot team page endpoint and returns the paged
 * wrapper as received, without checking success.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.CommunityHotClass

import okhttp3.RequestBody

suspend fun requestCommunityHotClass(
    body: RequestBody,
): BaseGenericResponse<BasePageData<CommunityHotClass>> {
    return API.instance.getService().getCommunityHotTeamPage(body)
}
