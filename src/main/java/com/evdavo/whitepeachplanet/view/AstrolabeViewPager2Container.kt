package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

/**
 * Holds a ViewPager2 child and stops ancestors from intercepting touches while the pager can page,
 * so outer scrolling parents don't take its swipes.
 */
class AstrolabeViewPager2Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var viewPager: ViewPager2? = null

    /**
     * Same search as onFinishInflate: the first direct ViewPager2 child wins, and it throws
     * IllegalStateException if there is none.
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

    /**
     * Runs after inflation, so the layout must declare a ViewPager2 as a direct child or inflation
     * fails.
     */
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

        // When paging is off, parents keep their normal interception.
        if (scrollDisabled) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            // The request is sent on every event of the gesture, not just ACTION_DOWN.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(
                true
            )
        }
        return super.onInterceptTouchEvent(ev)
    }
}
