/*
 * Calls the view model's finish event only when b is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

internal fun voiceCallPayFinalizer(b: Boolean, model: BaseViewModel) {
    if (b) {
        model.uiChange.finishEvent.call()
    }
}
