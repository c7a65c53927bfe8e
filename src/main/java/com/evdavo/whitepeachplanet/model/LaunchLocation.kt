/*
 * Runs the location fetch through the model's nullable-response handler, sending success to
 * onLocationResponse and errors to errorModel, while showLoading both shows the dialog and lets
 * completion dismiss it.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.Province
import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun BizAppViewModel.launchLocation(
    model: BaseViewModel,
    showLoading: Boolean,
    errorModel: BaseViewModel
) {
    model.handleNullableResponseException<List<Province>>(
        block = { fetchLocations() },
        success = { response -> onLocationResponse(response!!, model) },
        error = { e -> errorModel.onLocationError(e) },
        complete = { model.onLocationLoadingFinished(showLoading) },
        isShowDialog = showLoading
    )
}
