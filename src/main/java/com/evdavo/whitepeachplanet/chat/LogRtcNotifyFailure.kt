package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.utils.LogUtils
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

/**
 * Only logs the message; the error is not rethrown here.
 */
suspend fun logRtcNotifyFailure(throwable: ResponseThrowable) {
    LogUtils.d("jdoe onFailure ${throwable.message}")
}
