/*
 * Loads the message count on Dispatchers.IO, so a caller on the main thread suspends instead of
 * blocking during the fetch.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestMessageCount(): BaseGenericResponse<MessageCountBean> =
    withContext(Dispatchers.IO) {
        loadMessageCount()
    }
