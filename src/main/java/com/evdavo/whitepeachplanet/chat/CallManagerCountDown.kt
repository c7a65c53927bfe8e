/*
 * Counts a shared counter down once per second for up to sixty ticks and reports a failure on the
 * main thread when it reaches zero.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 开始倒数
internal suspend fun CallManager.countDown(counter: Ref.IntRef) {
    repeat(60) {
        counter.element--
        LogUtils.logDebug("CallManager", "countDown error ${counter.element} isInChannel:${isInCall()}")
        delay(1000)
        // Only exact zero fires the failure; a counter starting at 60 reaches it on the last tick,
        // about sixty seconds in.
        if (counter.element == 0) {
            LogUtils.logError("CallManager", "countDown error")
            withContext(Dispatchers.Main) {
                notifyCountDownFailed()
            }
        }
    }
}
