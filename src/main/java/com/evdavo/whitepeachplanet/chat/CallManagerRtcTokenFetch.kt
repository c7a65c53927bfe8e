/*
 * Asks the common services API for an RTC token using the call's channel id and target id.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.IMCallBean

internal suspend fun fetchRtcToken(bean: IMCallBean): BaseGenericResponse<String> {
    return API.commonServices.getRtcToken(bean.channelId, bean.toId)
}
