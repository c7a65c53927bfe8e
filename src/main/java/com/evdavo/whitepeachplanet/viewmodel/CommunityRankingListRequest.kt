/*
 * Loads a page of ranked articles from the service's hot content endpoint and returns the paged
 * response as it arrives.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData

import evdavo.taobaibai.net.utils.DebugConstant

import kotlinx.coroutines.delay

import okhttp3.RequestBody

suspend fun requestCommunityRankingList(
    body: RequestBody,
): BaseGenericResponse<BasePageData<ArticleResponse.Article>> {
    // When DebugConstant.isDebug() is true, the request is held back 1.5 seconds first; delay
    // suspends the coroutine rather than blocking the thread.
    if (DebugConstant.isDebug()) {
        delay(1500)
    }
    return API.instance.getService().getCommunityHotContentPage(body)
}
