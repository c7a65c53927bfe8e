/*
 * An AppBarLayout behavior that can be switched off, so the app bar neither takes part in nested
 * scrolling from content nor responds to drags on itself. Each override checks scrollEnabled and
 * either defers to the stock AppBarLayout.Behavior or does nothing, returning false where a result
 * is needed. The flag is read on every callback, so a change made through setScrollEnabled applies
 * from the next callback on.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior when a
 * layout names it.
 */
class LockableAppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    private var scrollEnabled = true

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (scrollEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (scrollEnabled) {
            super.onNestedScroll(
                coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type, consumed
            )
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Returning false keeps the app bar out of the nested scroll that is starting, so
        // CoordinatorLayout sends it no further nested callbacks for that scroll.
        return if (!scrollEnabled) false else super.onStartNestedScroll(
            parent,
            child,
            directTargetChild,
            target,
            nestedScrollAxes,
            type
        )
    }

    fun isScrollEnabled(): Boolean {
        return scrollEnabled
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        return if (!scrollEnabled) false else super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout, child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        return if (!scrollEnabled) false else super.onTouchEvent(parent, child, ev)
    }

    /**
     * Takes effect on the next scroll or touch callback, including one in the middle of a gesture
     * that is already running.
     */
    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }
}
