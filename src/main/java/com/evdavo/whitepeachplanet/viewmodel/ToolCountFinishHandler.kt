/*
 * Fires the view model's finish event only when constructed with finish set to true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

class ToolCountFinishHandler(private val finish: Boolean, private val model: BaseViewModel) {
    fun run() {
        if (finish) {
            model.uiChange.finishEvent.call()
        }
    }
}
