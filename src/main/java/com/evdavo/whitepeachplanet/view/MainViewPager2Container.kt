/*
 * Wraps a ViewPager2 so that a mostly vertical drag on a horizontal pager turns off the pager's
 * user input for the rest of that gesture. onFinishInflate has to run first, because it finds the
 * pager. onInterceptTouchEvent then follows each gesture: it records the down point and compares
 * later moves against that point and touchSlop. It switches isUserInputEnabled on at down and off
 * at up or cancel. The interception result itself is always left to FrameLayout.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

@StabilityInferred(parameters = 0) class MainViewPager2Container
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var viewPager: ViewPager2? = null

    private var touchDownX = 0
    private var touchDownY = 0

    // Minimum travel in pixels before a move counts as a drag. A vertical move shorter than this
    // leaves the pager enabled.
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are searched, and the first ViewPager2 wins. A pager nested deeper
        // is not found, so inflation fails with the exception below.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With one page or fewer there is nothing to swipe, so isUserInputEnabled is left as it
        // is. A null adapter counts as more than one page and goes through the gesture handling.
        val isSingleOrLess =
            if (viewPager?.adapter != null) {
                viewPager?.adapter!!.itemCount <= 1
            } else {
                false
            }

        if (isSingleOrLess) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x.toInt()
                touchDownY = ev.y.toInt()
                // Every down turns input back on, because up and cancel switch it off.
                viewPager?.isUserInputEnabled = true
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                val scaledDx: Int = abs(x - touchDownX)
                val scaledDy: Int = abs(y - touchDownY)

                // 水平方向的 ViewPager2 遇到纵向滑动时禁止其处理
                if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL && scaledDy > scaledDx) {
                    if (scaledDy > touchSlop) {
                        viewPager?.isUserInputEnabled = false
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                viewPager?.isUserInputEnabled = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
