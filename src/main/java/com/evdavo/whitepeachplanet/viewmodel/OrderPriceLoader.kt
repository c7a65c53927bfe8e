/*
 * Requests an astrologer's voice balance and passes four lambdas to
 * handleNullableResponseException: the request, a success handler, an error handler, and a last
 * step that closes loading when requested.
 */
package com.evdavo.whitepeachplanet.viewmodel

/**
 * 拉取语音余额以计算订单价格。
 */
suspend fun ConnectionMainViewModel.loadOrderPrice(
    servicedAstrologerId: Long,
    showLoading: Boolean
) {
    handleNullableResponseException(
        {
            requestVoiceBalanceOnDispatcher(servicedAstrologerId)
        },
        { response ->
            handleVoiceBalanceResult(response!!)
        },
        { error ->
            handleVoiceBalanceError(error)
        },
        {
            finishLoadingIfShown(showLoading)
        },
        showLoading
    )
}
