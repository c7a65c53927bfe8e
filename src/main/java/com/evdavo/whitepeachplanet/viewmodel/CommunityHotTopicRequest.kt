/*
 * Posts the given request body to the service's hot topic page endpoint and hands back the paged
 * topic response unchanged, leaving success checks to the caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.CommunityHotTopic

import okhttp3.RequestBody

suspend fun requestCommunityHotTopic(
    body: RequestBody,
): BaseGenericResponse<BasePageData<CommunityHotTopic>> {
    return API.instance.getService().getCommunityHotTopicPage(body)
}
