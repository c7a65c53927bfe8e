/*
 * Forwards a failed request's message and code to the given view model's default error handler.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

class ToolCountErrorHandler(private val model: BaseViewModel) {
    fun handle(throwable: ResponseThrowable) {
        model.defaultErrorHandler(throwable.msg, throwable.code)
    }
}
