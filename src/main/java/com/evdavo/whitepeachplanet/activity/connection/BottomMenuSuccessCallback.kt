/*
 * Adapts a success callback so that success saves the connection config through the activity,
 * passing true.
 */
package com.evdavo.whitepeachplanet.activity.connection

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

internal class BottomMenuSuccessCallback(
    private val activity: ConnectionManagerActivity
) : SuccessCallback {
    override fun onSuccess() {
        activity.saveConnectionConfig(true)
    }

    override fun onCancel() {
        super.onCancel()
    }
}
