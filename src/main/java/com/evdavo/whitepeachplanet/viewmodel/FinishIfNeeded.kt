/*
 * Fires the view model's finish event only when showLoading is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

fun finishIfNeeded(showLoading: Boolean, viewModel: BaseViewModel,) {
    if (showLoading)
        viewModel.uiChange.finishEvent.call()
}
