/*
 * Closes the loading dialog after the request ends, but only if one was shown.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal suspend fun onRequestApplyCountFinally(showLoading: Boolean, model: BaseViewModel) {
    if (showLoading)
        model.uiChange.dismissDialog.call()
}
