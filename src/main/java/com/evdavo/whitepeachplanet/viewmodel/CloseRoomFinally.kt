package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Dismisses the loading dialog once the close-room request has finished.
 */
internal class CloseRoomFinally(
    private val dismissOnFinish: Boolean,
    private val model: BaseViewModel
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dismisses only when the caller asked for it, and otherwise leaves dialog state
        // untouched.
        if (dismissOnFinish)
            model.uiChange.dismissDialog.call()
    }
}
