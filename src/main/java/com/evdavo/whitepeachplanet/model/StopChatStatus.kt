/*
 * Suspends while the repository checks a chat's status by id, returning its Boolean response as
 * is.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun AIChatViewModel.stopChatStatus(chatId: String): BaseGenericResponse<Boolean> {
    return ApiRepository.checkStatus(chatId)
}
