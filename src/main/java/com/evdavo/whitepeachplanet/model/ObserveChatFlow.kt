/*
 * Obtains the repository's event flow for a user chat, printing and rethrowing errors raised while
 * obtaining it, not those raised during later collection.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.UserChat
import kotlinx.coroutines.flow.Flow
import retrofit2.Event

fun AIChatViewModel.observeChatFlow(chat: UserChat): Flow<Event> {
    try {
        return ApiRepository.observeUserChat(chat)
    } catch (e: Throwable) {
        e.printStackTrace()
        throw e
    }
}
