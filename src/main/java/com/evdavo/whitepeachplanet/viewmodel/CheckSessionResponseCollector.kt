/*
 * Turns a fetched voice-info response into view-model updates by building a fresh handler for each
 * response and running it inside a coroutine scope, so an exception thrown by the handler reaches
 * whoever called collect.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.VoiceInfo
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

class CheckSessionResponseCollector(
    private val baseViewModel: BaseViewModel,
    private val eventType: String,
    private val viewModel: ConnectionMainViewModel
) {

    suspend fun collect(response: BaseGenericResponse<VoiceInfo>) {
        coroutineScope {
            CheckSessionResponseHandler(response, baseViewModel, eventType, viewModel).handle()
        }
    }
}
