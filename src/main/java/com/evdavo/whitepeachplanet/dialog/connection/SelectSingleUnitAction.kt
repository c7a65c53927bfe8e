/*
 * A no-argument action that sets the dialog's deduction type to "single" when invoked.
 */
package com.evdavo.whitepeachplanet.dialog.connection

class SelectSingleUnitAction(val dialog: ConnectionPayDetailsDialog) : ()->Unit {
    override fun invoke() {
        selectSingleUnit()
    }
    fun selectSingleUnit() {
        dialog.deductionType = "single"
    }
}
