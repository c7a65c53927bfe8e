/*
 * Routes a message-count response. On success it publishes the counts and a refresh result. On a
 * token error it sends the token error broadcast. Any other failure is thrown as a
 * ResponseThrowable, so the caller's error handling takes over.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

fun handleMessageCount(
    response: BaseGenericResponse<MessageCountBean>,
    model: BaseViewModel, viewModel: MessageViewModel
) {
    if (response.success) {
        // The type check skips a null payload, but the refresh result is still posted on every
        // success.
        if (response.data is MessageCountBean) {
            viewModel.messageCount.postValue(response.data)
        }
        viewModel.refreshResult.postValue(
            RefreshResult(
                refreshTypeEnum = RefreshTypeEnum.REFRESH, true
            )
        )
    } else if (response.code == ERROR.TOKEN_ERROR.code) {
        model.sendTokenErrorBroadcast()
    } else {
        throw ResponseThrowable(response)
    }
}
