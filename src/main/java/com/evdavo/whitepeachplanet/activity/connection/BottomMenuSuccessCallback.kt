package com.evdavo.whitepeachplanet.activity.connection

import com.evdavo.whitepeachplanet.SuccessCallback

internal class BottomMenuSuccessCallback(
    private val activity: ConnectionManagerActivity
) : SuccessCallback {
    override fun onSuccess() {
        // Saves at once, syncing the IP, only when the user confirms.
        activity.saveConnectionConfigNow(syncIp = true)
    }

    override fun onCancel() {
        super.onCancel()
    }
}
