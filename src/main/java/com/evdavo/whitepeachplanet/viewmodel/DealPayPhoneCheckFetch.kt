/*
 * Runs the voice-check request on the main dispatcher and hands back its response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This is the block of handleNullableResponseException in dealPayPhoneCheckLaunch, and any
 * exception from the call propagates out of withContext.
 */
internal suspend fun BaseViewModel.dealPayPhoneCheckFetch(
    businessChatBundle: BusinessChatBundle
): BaseGenericResponse<AstrologerCallResponse> =
    withContext(Dispatchers.Main) {
        dealPayPhoneCheckCallAstrologer(businessChatBundle)
    }
