/*
 * Tells a listener whether the second title should show, calling it only when that answer changes
 * as the content scrolls.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The old chart page's scroll view: once scrolled past maxScrollY it reports that the second
 * (compact) title should show.
 */
class CoordinatorScrollview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    fun interface ShowTitle2Listener {
        fun onShowTitleChanged(z: Boolean)
    }

    private var maxScrollY = 0
    private var showTitle2Listener: ShowTitle2Listener? = null
    private var showingTitle2 = false

    fun setMaxScrollY(maxScrollY: Int) {
        this.maxScrollY = maxScrollY
    }

    fun setShowTitle2Listener(listener: ShowTitle2Listener?) {
        showTitle2Listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // True only when maxScrollY has been set above 0 and reached. With 200, scrolling to 199
        // gives false and 200 gives true; with the default of 0 it never shows.
        val show = maxScrollY in 1..t
        if (show != showingTitle2) {
            showingTitle2 = show
            showTitle2Listener?.onShowTitleChanged(show)
        }
    }
}
