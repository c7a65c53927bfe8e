/*
 * Counts a shared timeout down once a second for sixty ticks, posting the disconnect notice on the
 * main thread when it reaches zero.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun countDownLoop(timeOut: Ref.IntRef) {
    repeat(60) {
        timeOut.element = timeOut.element - 1
        LogUtils.logDebug("onConnectionStatusChange", "countDown error " + timeOut.element)
        delay(1000)
        // Starting from 3, the notice fires after the third tick; starting from 0 or from above
        // 60, it never fires.
        if (timeOut.element == 0) {
            LogUtils.logError("onConnectionStatusChange", "countDown error")
            withContext(Dispatchers.Main) {
                countDownDisconnectNotice()
            }

        }
    }

}
