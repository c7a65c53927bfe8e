/*
 * Fetches the message count from ApiRepository on the caller's dispatcher; requestMessageCount
 * wraps it to run on Dispatchers.IO.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean

internal suspend fun loadMessageCount():BaseGenericResponse<MessageCountBean> = ApiRepository.fetchMessageCount()
