/*
 * Passes a failed user-info request's message and code to the view model's error display.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

private fun handleUserInfoError(baseViewModel: BaseViewModel, it: ResponseThrowable) {
    baseViewModel.showError(it.msg, it.code)
}
