/*
 * Passes a ResponseThrowable's msg and code to the receiver's handleError.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

suspend fun BaseViewModel.handleSaveError(e: ResponseThrowable) {
    handleError(e.msg, e.code)
}
