/*
 * Passes a fetched response to dealPayPhoneCheckSuccess inside its own coroutine scope.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.coroutineScope

internal suspend fun BaseViewModel.dealPayPhoneCheckHandler(
    onSuccess: (AstrologerCallResponse?, ResponseThrowable?) -> Unit,
    response: BaseGenericResponse<AstrologerCallResponse>
): Unit =
    coroutineScope {
        // An exception thrown there propagates out of coroutineScope to the caller, such as a
        // ResponseThrowable for a failed non-401 response.
        dealPayPhoneCheckSuccess(response, onSuccess)
    }
