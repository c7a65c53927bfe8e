package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * The chart page's scroll view: scrolling can be switched off (charts without readings below
 * them), and it reports whether the content has left the top.
 */
class CoordinatorNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    private var scrollable = true
    private var onScrollTop: ((Boolean) -> Unit)? = null
    private var scrolledFromTop = false

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    fun setOnScrollTopListener(listener: (Boolean) -> Unit) {
        onScrollTop = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val fromTop = t > 0
        if (fromTop != scrolledFromTop) {
            scrolledFromTop = fromTop
            onScrollTop?.invoke(fromTop)
        }
    }
}
