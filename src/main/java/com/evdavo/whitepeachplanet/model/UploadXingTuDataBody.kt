/*
 * Sends an XingTuRequest through API.service.reportXingTu via handleNullableResponseException,
 * passing it loading and error callbacks.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.XingTuRequest

import evdavo.taobaibai.base.basemvvm.BaseViewModel

/** Coroutine body that launchWithNullableResult runs for uploadXingTuData. */
private suspend fun BaseViewModel.uploadXingTuDataBody(
    showError: Boolean, body: XingTuRequest, modelLiveData: BaseViewModel
) {
    // block2 sets loading on the receiver, while block3 clears loading on modelLiveData, which may
    // be a different view model.
    handleNullableResponseException(
        block1 = { API.service.reportXingTu(body) },
        block2 = { isLoading.value = true },
        block3 = { modelLiveData.isLoading.value = false },
        block4 = { e, code ->
            if (showError) {
                // When showError is false, a failure leaves isFinish and errorResult untouched.
                isFinish.value = true
                errorResult.postValue(errorGetString(e, code))
            }
        },
        showError = showError
    )
}
