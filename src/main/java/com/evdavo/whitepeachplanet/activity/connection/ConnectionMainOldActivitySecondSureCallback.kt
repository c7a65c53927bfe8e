/*
 * Wraps a no-argument action as a SuccessCallback: onSuccess runs it, and onCancel keeps the
 * interface default.
 */
package com.evdavo.whitepeachplanet.activity.connection

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

class ConnectionMainOldActivitySecondSureCallback(
    private val onConfirm: () -> Unit
) : SuccessCallback {
    override fun onSuccess() {
        onConfirm()
    }

    override fun onCancel() {
        super.onCancel()
    }
}
