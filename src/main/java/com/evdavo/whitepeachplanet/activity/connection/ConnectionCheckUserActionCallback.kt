/*
 * Ends the connection session with its default handling when a user-action check reports success.
 */
package com.evdavo.whitepeachplanet.activity.connection

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

class ConnectionCheckUserActionCallback(private val activity: ConnectionMainActivity) : SuccessCallback {
    override fun onSuccess() {
        activity.viewModel.endSessionDefault()
    }
}
