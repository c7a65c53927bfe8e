/*
 * Sends the bundle's toId to the common service's voice check and returns the wrapped response
 * unchanged; dealPayPhoneCheckFetch is the caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallRequest
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * No status is checked here, so success, 401 and other codes all reach dealPayPhoneCheckSuccess as
 * they are.
 */
internal suspend fun BaseViewModel.dealPayPhoneCheckCallAstrologer(
    bundle: BusinessChatBundle
): BaseGenericResponse<AstrologerCallResponse> {
    val commonService: CommonServices = API.getService()
    return commonService.checkAstrologerVoice(AstrologerCallRequest(bundle.toId))
}
