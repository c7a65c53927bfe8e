/*
 * Sends a failed session request's message and code to another view model's default error
 * handling.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

/**
 * The receiving view model is passed in, so errors can surface on a different view model from the
 * one running the request.
 */
internal fun createSessionOnError(it: ResponseThrowable, sessionErrorViewModel: BaseViewModel) {
    sessionErrorViewModel.defaultErrorHandler(it.msg, it.code)
}
