/*
 * Tells the activity's current view model that the connection configuration succeeded by updating
 * the astrologer connection config with true.
 */
package com.evdavo.whitepeachplanet.activity.connection

import com.evdavo.whitepeachplanet.viewmodel.connection.ConnectionManagerViewModel
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback

class ConnectionConfigSuccessCallback(
    private val activity: ConnectionManagerActivity
) : SuccessCallback {

    override fun onSuccess() {
        (activity.activeViewModel as ConnectionManagerViewModel).updateAstrologerConnectionConfig(true)
    }
}
