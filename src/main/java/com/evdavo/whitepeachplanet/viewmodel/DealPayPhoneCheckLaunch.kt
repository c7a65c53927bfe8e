/*
 * Public entry point that wires the pay-phone check into handleNullableResponseException: it
 * fetches, then runs success handling, error forwarding and dialog dismissal.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

suspend fun BaseViewModel.dealPayPhoneCheckLaunch(
    isShowDialog: Boolean,
    businessChatBundle: BusinessChatBundle,
    onSuccess: (AstrologerCallResponse?, ResponseThrowable?) -> Unit,
    onError: (AstrologerCallResponse?, ResponseThrowable?) -> Unit
) {
    // The success step asserts with !! that the response is not null, so a null result throws
    // there. isShowDialog goes to both the wrapper and the finish step.
    handleNullableResponseException(
        block = { dealPayPhoneCheckFetch(businessChatBundle) },
        success = { dealPayPhoneCheckHandler(onSuccess, it!!) },
        error = { dealPayPhoneCheckError(it, onError) },
        complete = { dealPayPhoneCheckFinish(isShowDialog) },
        isShowDialog = isShowDialog,
    )
}
