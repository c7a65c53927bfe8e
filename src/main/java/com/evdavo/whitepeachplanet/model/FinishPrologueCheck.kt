/*
 * Completion step of the prologue check: it dismisses the loading dialog only if one was shown.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal fun finishPrologueCheck(model: BaseViewModel, showLoading: Boolean) {
    if (showLoading) {
        model.uiChange.dismissDialogEvent.call()
    }
}
