/*
 * Dismisses the receiver's dialog after a save, but only if one was shown.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun BaseViewModel.handleSaveFinally(isShowDialog: Boolean) {
    if (isShowDialog) uiChange.dismissDialog.call()
}
