/*
 * Writes the failed notify request's throwable message to the log under the default tag.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.utils.LogUtils
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

suspend fun logRtcNotifyFailure(throwable: ResponseThrowable) {
    LogUtils.logWithDefaultTag("jdoe onFailure ${throwable.message}")
}
