package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.Province
import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun BizAppViewModel.launchLocation(
    model: BaseViewModel,
    showLoading: Boolean,
    errorModel: BaseViewModel
) {
    // Errors are shown on errorModel, which may differ from model; the dialog is dismissed on
    // model.
    model.launchNullableNetworkRequest<List<Province>>(
        request = { fetchLocations() },
        handleResponse = { response -> onLocationResponse(response, model) },
        handleError = { e -> errorModel.onLocationError(e) },
        handleFinally = { model.onLocationLoadingFinished(showLoading) },
        showLoading = showLoading
    )
}
