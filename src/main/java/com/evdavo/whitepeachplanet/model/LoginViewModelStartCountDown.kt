/*
 * Posts start - 1 down to 0 to countDownLive, one value per second, with the delays on the IO
 * dispatcher; start 3 posts 2, 1, 0, and start 0 posts nothing.
 */
package com.evdavo.whitepeachplanet.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal suspend fun LoginViewModel.startCountDown(start: Int){
    (start - 1).downTo(0).asFlow()
        .onEach {
            delay(1000)
        }
        .flowOn(Dispatchers.IO)
        .collect {
            countDownLive.postValue(it)
        }
}
