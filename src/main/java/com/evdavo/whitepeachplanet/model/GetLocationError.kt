/*
 * Sends the message and code of a failed location request to the given view model's error display.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

class GetLocationError(
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(e: ResponseThrowable) {
        viewModel.showError(e.msg, e.code)
    }
}
