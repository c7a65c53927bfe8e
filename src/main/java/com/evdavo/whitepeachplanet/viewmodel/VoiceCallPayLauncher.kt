/*
 * Runs a single voice call payment through handleNullableResponseException. The request runs on
 * the IO dispatcher, its result goes to the response handler, failures go to the error handler,
 * and the finalizer runs on completion.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 单次语音连线支付：后台线程下单，成功后发送连线消息；b 控制加载框的显示与关闭。
 */
internal suspend fun voiceCallPayLauncher(
    model: BaseViewModel,
    b: Boolean,
    bundle: BusinessChatBundle,
    chatViewModel: ChatViewModel,
    businessChatBundle: BusinessChatBundle,
    flag: Boolean,
    i: Int,
    voiceCall: ChatBusinessTypeEnum,
    baseViewModel: BaseViewModel,
) {
    // Success and completion act on model, while errors are shown through baseViewModel; b sets
    // both isShowDialog and whether completion fires finishEvent.
    model.handleNullableResponseException(
        block = { withContext(Dispatchers.IO) { voiceCallPayRequest(bundle) } },
        success = { r -> voiceCallPayResponseHandler(model, r, chatViewModel, businessChatBundle, flag, i, voiceCall) },
        error = { t -> voiceCallPayErrorHandler(baseViewModel, t) },
        complete = { voiceCallPayFinalizer(b, model) },
        isShowDialog = b,
    )
}
