/*
 * Fetches message counts by delegating straight to the repository, with no thread switch of its
 * own; loadMessageCount moves it onto the IO dispatcher.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean

suspend fun fetchMessageCount(): BaseGenericResponse<MessageCountBean> =
    ApiRepository.fetchMessageCount()
