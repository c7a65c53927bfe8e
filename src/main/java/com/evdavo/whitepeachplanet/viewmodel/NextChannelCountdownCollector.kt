/*
 * Forwards each countdown tick to channelCountEvent while the view model's bound user equals
 * userId, posting consultEvent at 0; otherwise it cancels nextChannelJob.
 */
package com.evdavo.whitepeachplanet.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NextChannelCountdownCollector(
    private val model: ConnectionMainViewModel,
    private val userId: String
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // voiceRoom's astrologerUserId is used first; connectionBundle covers a missing room or
        // id.
        val boundUserId = model.voiceRoom?.astrologerUserId?.toString() ?: model.connectionBundle

        if (boundUserId == userId) {
            model.channelCountEvent.postValue(value)
            if (value == 0) {
                model.consultEvent.postValue(Pair(userId, ""))
            }
        } else {
            // The bound user changed, so the running countdown is stopped.
            model.nextChannelJob?.cancel()
        }
    }
}
