/*
 * Moves the token fetch onto Dispatchers.IO, so the network call stays off the caller's
 * dispatcher, and returns the response unchanged.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun rtcTokenBlock(bean: IMCallBean): BaseGenericResponse<String> =
    withContext(Dispatchers.IO) {
        fetchRtcToken(bean)
    }
