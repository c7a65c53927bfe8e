/*
 * Dismisses the loading dialog only if this location request showed one.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal fun BaseViewModel.onLocationLoadingFinished(showLoading: Boolean) {
    if (showLoading) {
        uiChange.dismissDialog.call()
    }
}
