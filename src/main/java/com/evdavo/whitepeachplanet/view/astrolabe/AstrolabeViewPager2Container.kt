/*
 * Keeps an outer scrolling parent from taking swipes meant for a ViewPager2 held inside this
 * FrameLayout. After inflation the first ViewPager2 child is found and stored. While the pager
 * accepts user input and has no adapter or more than one item, each intercepted touch records the
 * down point. Later moves are compared with that point along the pager's orientation. The
 * interception result itself is always left to FrameLayout.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class AstrolabeViewPager2Container @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defaultAttributeSetStyle: Int = 0
) : FrameLayout(ctx, attr, defaultAttributeSetStyle) {

    private var viewPager: ViewPager2? = null
    private var startX = 0f
    private var startY = 0f

    /**
     * Stores the first direct ViewPager2 child and throws if there is none, so the pager must be
     * present once inflation finishes.
     */
    fun findViewPager() {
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

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewPager()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // This assumes findViewPager has already run, which onFinishInflate does.
        if (viewPager!!.isUserInputEnabled) {
            // If input is disabled or only one page is set, the parent keeps its normal
            // interception.
            if (viewPager?.adapter == null || viewPager?.adapter!!.itemCount > 1) {
                // handle touch event by ourself.
                when (ev.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // A move asks the parent not to intercept only along the pager's axis; the
                        // other actions always ask. This container's own interception result is
                        // still whatever super returns.
                        val dx = abs(ev.x - startX)
                        val dy = abs(ev.y - startY)
                        val horizontal = viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        parent.requestDisallowInterceptTouchEvent(if (horizontal) dx > dy else dy > dx)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // The down point is the reference for dx and dy on later moves. For
                        // example, starting at (100,100) and moving to (130,110) on a horizontal
                        // pager gives dx 30 and dy 10, so the parent is still told not to
                        // intercept.
                        startX = ev.x
                        startY = ev.y
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                return super.onInterceptTouchEvent(ev)
            } else {
                return super.onInterceptTouchEvent(ev)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
