/*
 * Passes the throwable's message and code, unchanged, to the given view model's showError method.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

fun handleVerifyError(
    throwable: ResponseThrowable,
    viewModel: BaseViewModel,
) {
    viewModel.showError(throwable.msg, throwable.code)
}
