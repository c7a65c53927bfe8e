/*
 * Wraps HomeStarRequest in withContext, so the service call runs on Dispatchers.Main, and returns
 * its response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class  HomeStarDispatch {
    /**
     * 发起请求
     */
    suspend operator fun invoke(): BaseGenericResponse<List<StarResponseItem>> = withContext(Dispatchers.Main) {
        HomeStarRequest().invoke()
    }

}
