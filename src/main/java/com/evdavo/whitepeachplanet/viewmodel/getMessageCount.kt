/*
 * Runs the message-count request through the view model's nullable-response handler, with separate
 * callbacks for the response, errors and completion.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun getMessageCount(
    model: BaseViewModel,
    isPaging: Boolean,
    message: MessageViewModel,
    model2: BaseViewModel
) {
    model.handleNullableResponseException(
        {
            loadMessageCount()
        },
        {
            onMessageCountResponse(it, model, message)
        },
        { throwable ->
            model2.showError(throwable.msg, throwable.code)
        },
        {
            // The finish event fires only for paging calls.
            if (isPaging) {
                model.getUiChange().finishEvent.call()
            }
        },
        isPaging
    )
}
