/*
 * Hides the loading dialog only when the flow was started with showDialog true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal fun BaseViewModel.createSessionOnComplete(showDialog: Boolean) {
    if (showDialog) uiChange.dismissDialog.call()
}
