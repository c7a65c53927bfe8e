/*
 * A FrameLayout around a ViewPager2 that decides, for each touch gesture, whether the parent may
 * intercept it. On down it blocks the parent. On move it compares travel along the pager's axis
 * with travel across it, and it gives the gesture back to the parent when the drag is off-axis or
 * would go past the first or last page. Up and cancel block the parent again. downX and downY
 * carry the down position to the later move events, and the return value always comes from
 * FrameLayout's own interception.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var downX = 0
    private var downY = 0

    private var viewPager: ViewPager2? = null
    var interceptEnabled: Boolean = true
    /**
     * Takes the first direct ViewPager2 child and throws if there is none; it runs only from
     * onFinishInflate, which the non-null assertions in onInterceptTouchEvent depend on.
     */
    private fun findViewPager() {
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


    private fun handleHorizontalMove(currentX: Int, deltaX: Int, deltaY: Int) {
        val adapter = viewPager?.adapter ?: return
        // Equal deltas fall through both branches and leave the current setting unchanged.
        if (deltaX > deltaY) {
            val currentItem = viewPager!!.currentItem
            val itemCount = adapter.itemCount
            // On the first page, a drag to the right has no earlier page to reach, so the parent
            // may take it.
            if (currentItem == 0 && currentX - downX > 0) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // On the last page a leftward drag releases the parent: with 3 items, currentItem
                // 2 and a move of -30 px, this passes false.
                parent.requestDisallowInterceptTouchEvent(currentItem != itemCount - 1 || currentX - downX >= 0)
            }
        } else if (deltaY > deltaX) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }


    private fun handleVerticalMove(currentY: Int, deltaX: Int, deltaY: Int) {
        val adapter = viewPager?.adapter ?: return
        val currentItem = viewPager!!.currentItem
        val itemCount = adapter.itemCount
        if (deltaY > deltaX) {
            // Pulling down on the first page hands over only after ten touch slops; with an 8 px
            // slop, that is more than 80 px.
            if (currentItem == 0 && currentY - downY > ViewConfiguration.get(context).scaledTouchSlop * 10) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(currentItem != itemCount - 1 || currentY - downY >= 0)
            }
        } else if (deltaX > deltaY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * 按下时禁止父容器拦截事件；移动时根据 ViewPager2 的方向、滑动方向以及当前页是否位于首尾，
     * 决定是否把事件交还给父容器。最终仍调用 super 的拦截逻辑。
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val adapter = viewPager!!.adapter
        // A pager with input disabled, or with one item or fewer, skips this logic; a null adapter
        // does not skip it.
        if (!viewPager!!.isUserInputEnabled || (adapter != null && adapter.itemCount <= 1)) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x.toInt()
                val currentY = ev.y.toInt()
                val deltaX = abs(currentX - downX)
                val deltaY = abs(currentY - downY)

                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalMove(currentY, deltaX, deltaY)
                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalMove(currentX, deltaX, deltaY)
                }
            }

            // Restores the blocking state so that the next gesture starts with the parent blocked,
            // even if a move released it.
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            else -> {}
        }
        return super.onInterceptTouchEvent(ev)
    }
}
