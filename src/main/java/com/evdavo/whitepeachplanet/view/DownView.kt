/*
 * A plain View that runs downListener on every ACTION_DOWN it receives, then leaves View's normal
 * touch handling to decide whether the gesture is consumed.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var downListener: Runnable? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 根据触摸事件类型处理
        event?.let {
            // Compares the whole action value, so ACTION_POINTER_DOWN from extra fingers does not
            // run the listener.
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    downListener?.run()
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
