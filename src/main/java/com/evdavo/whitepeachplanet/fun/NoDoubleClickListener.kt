/*
 * Forwards a click to onDebouncedClick only if more than 800 ms have passed since the last
 * forwarded click; dropped clicks leave the timer unchanged.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.view.View

abstract class NoDoubleClickListener : View.OnClickListener {
    var lastClickTime: Long = 0

    abstract fun onDebouncedClick()

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > clickIntervalMillis) {
            lastClickTime = currentTimeMillis
            onDebouncedClick()
        }
    }

    companion object {
        const val clickIntervalMillis: Int = 800
    }
}
