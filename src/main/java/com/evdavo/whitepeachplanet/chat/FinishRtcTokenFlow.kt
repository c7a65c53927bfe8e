/*
 * Dismisses the dialog after the token request, but only when finishOnExit is set.
 */
package com.evdavo.whitepeachplanet.chat

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal fun finishRtcTokenFlow(model: BaseViewModel, finishOnExit: Boolean) {
    if (!finishOnExit) return
    val uc = model.uiChange
    uc.dismissDialogEvent.call()
}
