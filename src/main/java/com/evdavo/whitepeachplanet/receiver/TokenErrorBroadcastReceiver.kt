/*
 * Debounces token-expiry broadcasts: each broadcast cancels any pending logout and schedules a new
 * one 300 ms later on the main looper. A burst of broadcasts inside that window ends in a single
 * toast and a single logout, run with the application context.
 */
package com.evdavo.whitepeachplanet.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.logoutAndNavigateDefaults

import evdavo.taobaibai.net.utils.Utils

/**
 * @description Token失效广播接收器
 */

class TokenErrorBroadcastReceiver : BroadcastReceiver() {
    private var handler = Handler(Looper.getMainLooper())
    private val logoutRunnable = Runnable {
        forceLogout()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Removing before posting keeps at most one logout queued on this handler.
        handler.removeCallbacks(logoutRunnable)
        handler.postDelayed(logoutRunnable, 300)
    }

    companion object {
        private fun forceLogout() {
            showToastWithDefaults("登录已失效，请重新登录")
            logoutAndNavigateDefaults(Utils.getAppContext())
        }
    }
}
