/*
 * A no-argument action that sets the dialog's deduction type to "minute" when invoked.
 */
package com.evdavo.whitepeachplanet.dialog.connection

class SelectMinuteUnitAction(val dialog: ConnectionPayDetailsDialog) :()->Unit {
    override fun invoke() {
        selectMinuteUnit()
    }

    fun selectMinuteUnit() {
        dialog.deductionType = "minute"
    }
}
