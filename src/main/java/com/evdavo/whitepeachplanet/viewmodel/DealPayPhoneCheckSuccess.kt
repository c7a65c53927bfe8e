/*
 * Sorts a check response into three outcomes: success reaches onSuccess, code 401 sends the
 * token-error broadcast, and anything else is thrown as ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal suspend fun BaseViewModel.dealPayPhoneCheckSuccess(
    response: BaseGenericResponse<AstrologerCallResponse>,
    onSuccess: (AstrologerCallResponse?, ResponseThrowable?) -> Unit
) {
    if (response.success) {
        // A successful response without AstrologerCallResponse data still calls onSuccess, with
        // both arguments null.
        if (response.data is AstrologerCallResponse) {
            onSuccess(response.data as AstrologerCallResponse, null)
        } else {
            onSuccess(null, null)
        }
    } else if (response.code == 401) {
        // No callback runs for 401.
        sendTokenErrorBroadcast()
    } else {
        throw ResponseThrowable(response)
    }
}
