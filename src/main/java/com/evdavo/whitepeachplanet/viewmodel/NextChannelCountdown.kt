package com.evdavo.whitepeachplanet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

// Counts down from count - 1 to 0 and reports each tick for the given user.
internal suspend fun ConnectionMainViewModel.startNextChannelCountDown(count: Int, userId: String) {
    ((count - 1) downTo 0).asFlow()
        .onEach { delay(1000) }
        .flowOn(Dispatchers.IO)
        .collect(NextChannelCountdownCollector(this, userId))
}
