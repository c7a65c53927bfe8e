/*
 * Closes the loading dialog when the check ends, but only if one was requested.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun BaseViewModel.dealPayPhoneCheckFinish(
    isShowDialog: Boolean
) {
    if (isShowDialog) {
        uiChange.dismissDialog.call()
    }
}
