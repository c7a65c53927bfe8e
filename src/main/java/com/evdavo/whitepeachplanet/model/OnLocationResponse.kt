/*
 * Hands a location response and its model to handleLocationResponse inside a coroutineScope.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.Province
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun BizAppViewModel.onLocationResponse(
    response: BaseGenericResponse<List<Province>>,
    model: BaseViewModel
) = coroutineScope {
    // this@onLocationResponse is the view model, because a plain this here would be the coroutine
    // scope.
    handleLocationResponse(response, model, this@onLocationResponse)
}
