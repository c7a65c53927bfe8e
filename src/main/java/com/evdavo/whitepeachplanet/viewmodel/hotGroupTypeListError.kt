package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun hotGroupTypeListError(error: ResponseThrowable, viewModel: BaseViewModel) {
    // Only the error's message and code are passed on to handleError.
    viewModel.handleError(error.msg, error.code)
}
