/*
 * Wraps a ViewPager2 and decides, gesture by gesture, whether enclosing parents may steal touch
 * events. It never intercepts events itself. Drags along the pager's own axis are kept from its
 * ancestors, and cross-axis drags are left for them to scroll. The pager is located among the
 * direct children after inflation. Inflation throws if no child is a ViewPager2, and the first
 * matching child is used.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class AstrolabeViewPager2Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var viewPager: ViewPager2? = null
    private var startX = 0f
    private var startY = 0f

    /**
     * Repeats the child scan for containers whose pager is added in code. It must run before the
     * first touch, because onInterceptTouchEvent dereferences viewPager with !!. It throws if no
     * ViewPager2 child exists yet.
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
        // Paging is off when input is disabled or the adapter has at most one page
        val scrollDisabled = !viewPager!!.isUserInputEnabled
                || viewPager?.adapter?.itemCount.let {
            it != null && it <= 1
        }

        if (scrollDisabled) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            // The request is sent on every event of the gesture, not just ACTION_DOWN; a move
            // sends it only along the pager's axis, so a drag across it stays with the parents.
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val horizontal = viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // Example for a horizontal pager: dx = 30 and dy = 10 keeps parents out. dx = 5
                // and dy = 20 lets a vertical parent take over.
                parent.requestDisallowInterceptTouchEvent(if (horizontal) dx > dy else dy > dx)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(true)
        }
        // Only the parent's permission is changed; the interception decision is always left to
        // FrameLayout.
        return super.onInterceptTouchEvent(ev)
    }
}
