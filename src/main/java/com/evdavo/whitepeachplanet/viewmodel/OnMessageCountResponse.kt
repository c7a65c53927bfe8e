/*
 * Wraps handleMessageCount in a coroutine scope, so the exception it throws for a failed response
 * reaches the suspending caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

suspend fun onMessageCountResponse(
    response: BaseGenericResponse<MessageCountBean>,
    model: BaseViewModel,
    viewModel: MessageViewModel
) {
    coroutineScope {
        handleMessageCount(response, model, viewModel)
    }
}
