/*
 * Asks the API service for an RTC token using the bean's channelId and toId, adding no threading
 * or error handling.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.IMCallBean

internal suspend fun fetchRtcToken(bean: IMCallBean): BaseGenericResponse<String> =
    API.service.getRtcToken(bean.channelId, bean.toId)
