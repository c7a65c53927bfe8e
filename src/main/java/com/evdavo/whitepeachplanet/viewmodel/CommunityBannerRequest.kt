/*
 * Fetches the community banner list through the shared API service as a suspending call and
 * returns the wrapped response without processing it.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner

/**
 * 请求广告列表
 */
private suspend fun CommunityViewModel.requestCommunityBanners(): BaseGenericResponse<List<CommunityBanner>?> {
    return API.instance.getService().getCommunityBanners()
}
