/*
 * Shows a failed apply-count request's message and code on the given model.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal suspend fun onRequestApplyCountError(e: ResponseThrowable, model: BaseViewModel) {
    model.showError(e.msg, e.code)
}
