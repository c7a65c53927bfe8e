package com.evdavo.whitepeachplanet.activity.connection

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

/**
 * When initial data loads successfully, the current user joins the connection as guest.
 */
class ConnectionInitDataCallback(private val activity: ConnectionMainActivity) : SuccessCallback {
    override fun onSuccess() {
        activity.viewModel.joinAsGuest()
    }
}
