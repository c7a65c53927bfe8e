/*
 * Sorts a message-count response into three outcomes: success posts the data to the message-count
 * event, the token-error code triggers the model's token-error broadcast, and any other response
 * is thrown as a ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal fun BizAppViewModel.handleMessageCount(
    response: BaseGenericResponse<MessageCountBean>,
    model: BaseViewModel
) {
    when {
        response.success -> {
            val data = response.data
            // A successful response whose data is null posts nothing and raises no error.
            if (data is MessageCountBean) {
                data.let {
                    getMessageCountEvent().postValue(it)
                }
            }
        }
        // 401: the request was not authorized
        response.code == ERROR.TOKEN_ERROR.code -> {
            model.sendTokenErrorBroadcast()
        }
        else -> {
            throw ResponseThrowable(response)
        }
    }
}
