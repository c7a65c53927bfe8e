/*
 * Fires the view model's dismiss-dialog event, but only when updateUi is true.
 */
package com.evdavo.whitepeachplanet.chat

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal fun dismissCancelUi(model: BaseViewModel, updateUi: Boolean) {
    if (updateUi) {
        model.uiChange.dismissDialogEvent.call()
    }
}
