/*
 * Logs a failed cancel-call request's message at debug level, tagged devlog.
 */
package com.evdavo.whitepeachplanet.chat

import android.util.Log
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun cancelNotifyErrorHandler(exception: ResponseThrowable) {
    Log.d("devlog", "onFailure " + exception.message)
}
