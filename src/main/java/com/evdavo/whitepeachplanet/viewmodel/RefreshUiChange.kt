/*
 * Fires the completion UI event, but only for refresh loads.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun BaseViewModel.refreshUiChange(refresh: Boolean) {
    if (refresh) {
        uiChange.completeEvent.call()
    }
}
