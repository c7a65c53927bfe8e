/*
 * Forwards a failed pay-phone check to the caller's error callback.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal suspend fun BaseViewModel.dealPayPhoneCheckError(
    error: ResponseThrowable,
    onError: (AstrologerCallResponse?, ResponseThrowable?) -> Unit
) {
    // The response slot is always null here.
    onError(null, error)
}
