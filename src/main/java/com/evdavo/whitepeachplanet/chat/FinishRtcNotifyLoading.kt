/*
 * Closes the loading dialog after a notify request, but only when one was shown.
 */
package com.evdavo.whitepeachplanet.chat

import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun finishRtcNotifyLoading(showLoading: Boolean, model: BaseViewModel) {
    if (showLoading) {
        model.uiChange.dismissDialogEvent.call()
    }
}
