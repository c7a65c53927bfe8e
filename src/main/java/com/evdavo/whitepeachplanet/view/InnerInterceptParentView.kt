/*
 * Keeps its parent from intercepting a touch gesture until the finger has moved past the system
 * touch slop along one configured axis, then lets the parent intercept again. The constructor
 * reads the orientation attribute once. dispatchTouchEvent records the down point and compares
 * each move against it, then always passes the event on to normal FrameLayout dispatch.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.evdavo.whitepeachplanet.R

class InnerInterceptParentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val vertical = "vertical"
    private val horizontal = "horizontal"

    private val orientation: String
    private val touchSlop: Int

    private var downX: Float = 0F
    private var downY: Float = 0F

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.InnerInterceptParentView)
        // A missing attribute falls back to vertical. Any other string matches neither branch
        // below, so the parent stays blocked for the whole gesture.
        orientation =
            obtainStyledAttributes.getString(R.styleable.InnerInterceptParentView_orientation) ?: vertical
        obtainStyledAttributes.recycle()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            // Keep the parent from intercepting until a drag along the configured orientation is detected
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // For vertical with a slop of 8, a move of 3 px across and 12 px down gives 3 < 12
                // and 12 > 8, so the parent may intercept. Equal deltas never release it.
                val deltaX = Math.abs(downX - x)
                val deltaY = Math.abs(downY - y)
                if (orientation == vertical) {
                    if (deltaX < deltaY && deltaY > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else if (orientation == horizontal) {
                    if (deltaX > deltaY && deltaX > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
