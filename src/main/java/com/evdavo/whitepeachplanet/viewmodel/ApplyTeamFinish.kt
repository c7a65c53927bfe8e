/*
 * Fires the view model's dismissDialogEvent only when flag is true, and otherwise does nothing.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal class ApplyTeamFinish(private val flag: Boolean, private val model: BaseViewModel) {
    fun run() {
        if (flag) {
            model.uiChange.dismissDialogEvent.call()
        }
    }
}
