/*
 * Runs the success handler inside coroutineScope, so a ResponseThrowable thrown for a failed
 * response without a 401 code goes out of this suspend call to its caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallCreateResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun voiceCallPayResponseHandler(
    model: BaseViewModel,
    r: BaseGenericResponse<AstrologerCallCreateResponse>,
    chatViewModel: ChatViewModel,
    businessChatBundle: BusinessChatBundle,
    flag: Boolean,
    i: Int,
    voiceCall: ChatBusinessTypeEnum,
) {
    // No child coroutines are started; the plain handler runs to the end inside this scope.
    coroutineScope {
        voiceCallPaySuccessHandler(r, model, chatViewModel, businessChatBundle, flag, i, voiceCall)
    }
}
