/*
 * Fetches a page of favorites by passing a request body the caller has already built to the
 * service and returning its paged wrapper.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import okhttp3.RequestBody

/**
 * 获取收藏列表
 */
internal suspend fun ArticleViewModel.getCollection(body: RequestBody): BaseGenericResponse<BasePageData<CollectionResponse.Collection>> {
    // The caller must encode the body, because nothing is added here.
    return API.service.getFavoriteList(body)
}
