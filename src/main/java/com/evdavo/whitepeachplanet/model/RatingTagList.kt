/*
 * Provides a suspend call returning the rating tag strings from ApiRepository, passing the wrapped
 * response through unchanged.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

/**
 * 获取评价标签列表。
 */
suspend fun getRatingTagList(): BaseGenericResponse<List<String>> {
    return ApiRepository.fetchStringList()
}
