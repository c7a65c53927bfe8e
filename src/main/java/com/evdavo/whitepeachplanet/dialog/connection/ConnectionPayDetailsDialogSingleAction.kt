package com.evdavo.whitepeachplanet.dialog.connection

/**
 * Click handler that switches the dialog's pay mode to "single".
 */
internal class ConnectionPayDetailsDialogSingleAction(private val dialog: ConnectionPayDetailsDialog) :
    () -> Unit {
    private fun selectSingle() {
        var payModeState = dialog.payModeState
        payModeState.value = "single"
    }

    override fun invoke() {
        selectSingle()
    }
}
