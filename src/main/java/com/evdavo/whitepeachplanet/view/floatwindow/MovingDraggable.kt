/*
 * Drags the float window by following the finger's screen position, minus the point where it first
 * touched inside the view.
 */
package com.evdavo.whitepeachplanet.view.floatwindow

import android.view.MotionEvent
import android.view.View

class MovingDraggable : BaseDraggable() {
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX
                val y = event.rawY
                // Example: touching at 20,10 inside the view, then moving to raw 300,400, puts the
                // window at 280,390.
                updatePosition((x - lastX).toInt(), (y - lastY).toInt())
            }
            else -> Unit
        }
        return false
    }
}
