/*
 * Fires the view model's complete event only when the cancel followed a token error.
 */
package com.evdavo.whitepeachplanet.chat

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal fun cancelNotifyLogout(isTokenError: Boolean, baseViewModel: BaseViewModel) {
    if (isTokenError) {
        baseViewModel.uiChange.completeEvent.call()
    }
}
