/*
 * Extends LinearLayoutManager so that smooth scrolls line the target item up with the bottom edge
 * and run for fixed durations. smoothScrollToPosition builds the inner scroller, which reads
 * scrollTime from the enclosing manager to pick that duration.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class BottomScrollLinearManager : LinearLayoutManager {

    /**
     * When set, this replaces the built-in durations, in milliseconds; null keeps them.
     */
    var scrollTime: Long? = null

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr, 0
    )

    constructor(context: Context, scrollerTime: Long) : super(context) {
        this.scrollTime = scrollerTime
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // With no RecyclerView or no context, no scroll is started.
        recyclerView?.context?.also {
            startSmoothScroll(
                LinearBottomSmoothScroller(it).apply {
                    targetPosition = position
                }
            )
        }
    }


    inner class LinearBottomSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // In a vertical list the target ends flush with the bottom edge of the list.
            return SNAP_TO_END
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            return if (scrollTime == null) {
                // dx is the pixel distance asked for: 1200 px gives 500 ms, while 999 px gives 200
                // ms.
                if (dx >= 1000) {
                    500
                } else {
                    200
                }
            } else {
                // toInt cuts the Long down to an Int.
                scrollTime?.toInt() ?: 200
            }
        }
    }
}
