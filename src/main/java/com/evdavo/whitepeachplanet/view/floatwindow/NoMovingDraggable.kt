/*
 * Touch listener that never consumes events and never moves the window.
 */
package com.evdavo.whitepeachplanet.view.floatwindow

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class NoMovingDraggable : BaseDraggable() {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?) = false
}
