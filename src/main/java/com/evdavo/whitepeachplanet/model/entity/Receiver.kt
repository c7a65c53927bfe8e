/*
 * Enum pairing its single receiver constant with an intent action string.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class Receiver {

    TOKEN_ERROR_RECEIVER("android.intent.action.TokenErrorBroadcastReceiver");
    /**
     * Starts empty; the secondary constructor then assigns the passed action.
     */
    var action = ""

    constructor(action: String) {
        this.action = action
    }
}
