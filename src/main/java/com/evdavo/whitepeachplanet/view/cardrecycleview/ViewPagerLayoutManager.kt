/*
 * Keeps LinearLayoutManager's placement and adds centre maths and page callbacks.
 * getCurrentPosition finds the child nearest the list centre, getOffsetToPosition gives the pixels
 * to move a card there, and onScrollStateChanged uses the first to report a page once scrolling
 * stops.
 */
package com.evdavo.whitepeachplanet.view.cardrecycleview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays cards out in one row and reports the card that settles at the centre as the selected page.
 */
open class ViewPagerLayoutManager(context: Context, orientation: Int = HORIZONTAL) :
    LinearLayoutManager(context, orientation, false) {

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(state: Int)
    }

    private var onPageChangeListener: OnPageChangeListener? = null
    private var infinite = false
    private var maxVisibleItemCount = -1
    /**
     * Starts at NO_POSITION, so the first idle stop with any card always reports a selection.
     */
    private var lastSelected = RecyclerView.NO_POSITION

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        onPageChangeListener = listener
    }

    fun setInfinite(enable: Boolean) {
        infinite = enable
    }

    fun getInfinite(): Boolean = infinite

    fun setMaxVisibleItemCount(count: Int) {
        maxVisibleItemCount = count
    }

    /** The adapter position of the child nearest the centre of the list. */
    fun getCurrentPosition(): Int {
        val center = if (orientation == HORIZONTAL) width / 2 else height / 2
        var best = RecyclerView.NO_POSITION
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // With width 1080 the centre is 540; a child spanning 300 to 700 has centre 500 and
            // distance 40. Ties keep the earlier child, and no children give NO_POSITION.
            val childCenter = if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2
            val distance = Math.abs(childCenter - center)
            if (distance < bestDistance) {
                bestDistance = distance
                best = getPosition(child)
            }
        }
        return best
    }

    /** Pixels to scroll so that the card at position stands at the centre. */
    fun getOffsetToPosition(position: Int): Int {
        val child = findViewByPosition(position) ?: return 0
        // Positive means the card lies past the centre: a card centre at 800 in a 1080 list gives
        // 260, and scrolling by 260 brings it to 540.
        return if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - width / 2
        else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2 - height / 2
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        onPageChangeListener?.onPageScrollStateChanged(state)
        // Every state reaches the listener, but a page is reported only on idle and only when it
        // differs from the last one, so settling on the same card again stays silent.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val current = getCurrentPosition()
            if (current != RecyclerView.NO_POSITION && current != lastSelected) {
                lastSelected = current
                onPageChangeListener?.onPageSelected(current)
            }
        }
    }
}
