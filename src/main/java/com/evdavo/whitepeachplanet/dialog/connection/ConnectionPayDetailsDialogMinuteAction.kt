/*
 * Click handler that, when invoked, sets the dialog's deductionType to the string "minute"; it
 * keeps no state of its own.
 */
package com.evdavo.whitepeachplanet.dialog.connection

internal class ConnectionPayDetailsDialogMinuteAction(private val dialog: ConnectionPayDetailsDialog) :
    () -> Unit {
    private fun selectMinute() {
        dialog.deductionType = "minute"
    }

    override fun invoke() {
        selectMinute()
    }
}
