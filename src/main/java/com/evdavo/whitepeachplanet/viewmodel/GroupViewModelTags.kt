/*
 * Fetches recommended tags through getRecommendTags, always passing the fixed argument 1, and
 * returns the wrapped list.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.Tag

suspend fun fetchTags() : BaseGenericResponse<List<Tag>>{
    return API.instance.service.getRecommendTags(1)
}
