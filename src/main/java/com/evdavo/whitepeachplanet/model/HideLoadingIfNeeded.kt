/*
 * Hides the loading indicator only when this request showed one.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

private fun hideLoadingIfNeeded(showLoading: Boolean, baseViewModel: BaseViewModel) {
    if (showLoading) baseViewModel.uiChange.hideLoadingEvent.call()
}
