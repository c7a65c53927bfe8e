/*
 * Success callback that asks the dialog's view model to revoke the connection wait for the state
 * it was constructed with.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWaitState

class ConnectionWaitDialogInitTitleCallback(
    private val dialog: ConnectionWaitDialog,
    private val state: ConnectionWaitState
) : SuccessCallback {
    override fun onSuccess() {
        dialog.viewModel.revokeConnectionWait(state)
    }
}
