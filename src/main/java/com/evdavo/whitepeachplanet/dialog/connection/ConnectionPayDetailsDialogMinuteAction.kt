package com.evdavo.whitepeachplanet.dialog.connection

/**
 * Click handler that switches the dialog's pay mode to "minute".
 */
internal class ConnectionPayDetailsDialogMinuteAction(private val dialog: ConnectionPayDetailsDialog) :
    () -> Unit {
    private fun selectMinute() {
        var payModeState = dialog.payModeState
        payModeState.value = "minute"
    }

    override fun invoke() {
        selectMinute()
    }
}
