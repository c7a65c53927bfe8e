/*
 * Runs handleMessageCount inside coroutineScope, so a ResponseThrowable thrown for a failed,
 * non-token-error response propagates out of this suspend call to its caller.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun BizAppViewModel.onMessageCountResponse(
    response: BaseGenericResponse<MessageCountBean>,
    model: BaseViewModel
) = coroutineScope {
    handleMessageCount(response, model)
}
