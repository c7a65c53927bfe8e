/*
 * Forwards a failed voice-balance request's message and code to the view model's default error
 * handler.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.ResponseThrowable

/**
 * 处理语音余额请求异常。
 */
internal fun ConnectionMainViewModel.handleVoiceBalanceError(
    error: ResponseThrowable
) {
    defaultErrorHandler(error.msg, error.code)
}
