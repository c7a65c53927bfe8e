// Stand-in for HandlerAction of the AndroidProject template (com.hjq.base.action, not a published
// artifact): posts work to the main thread.
package com.hjq.base.action

import android.os.Handler
import android.os.Looper

interface HandlerAction {

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        HANDLER.postDelayed(runnable, delayMillis)

    companion object {
        val HANDLER: Handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
