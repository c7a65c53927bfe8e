/*
 * Adapts a success callback so that success makes the activity's view model join as a guest.
 */
package com.evdavo.whitepeachplanet.activity.connection

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

internal class UserActionSuccessCallback(
    private val activity: ConnectionMainActivity
) : SuccessCallback {
    override fun onSuccess() {
        activity.viewModel.joinAsGuest()
    }

    override fun onCancel() {
        super.onCancel()
    }
}
