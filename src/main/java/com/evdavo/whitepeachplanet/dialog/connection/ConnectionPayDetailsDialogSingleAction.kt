/*
 * Click handler that, when invoked, sets the dialog's deductionType to the string "single"; it
 * keeps no state of its own.
 */
package com.evdavo.whitepeachplanet.dialog.connection

internal class ConnectionPayDetailsDialogSingleAction(private val dialog: ConnectionPayDetailsDialog) :
    () -> Unit {
    private fun selectSingle() {
        dialog.deductionType = "single"
    }

    override fun invoke() {
        selectSingle()
    }
}
