/*
 * Forwards a failed delete's message and code to the view model's shared error handling.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

class DeleteErrorHandler(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(it: ResponseThrowable) {
        viewModel.handleError(it.msg, it.code)
    }
}
