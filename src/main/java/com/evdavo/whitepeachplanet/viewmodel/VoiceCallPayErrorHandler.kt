/*
 * Passes the failed request's message and code to the given view model's error display.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun voiceCallPayErrorHandler(baseViewModel: BaseViewModel, it: ResponseThrowable) {
    baseViewModel.showError(it.msg, it.code)
}
