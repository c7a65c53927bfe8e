/*
 * Suspending MainViewModel extension that returns the list from the shared API service's
 * getAllReportGoods call, wrapped in a BaseGenericResponse.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.HomeReportBean

internal suspend fun MainViewModel.queryAllIndividualityReport(): BaseGenericResponse<List<HomeReportBean>> {
    return API.instance.getService().getAllReportGoods()
}
