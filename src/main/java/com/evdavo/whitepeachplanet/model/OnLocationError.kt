/*
 * Shows a failed location request's message and code through the view model.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun BaseViewModel.onLocationError(e: ResponseThrowable) {
    showError(e.msg, e.code)
}
