/*
 * A RecyclerView whose rows can be dragged sideways to reveal a trailing menu, which is the second
 * of exactly two children in the row. onInterceptTouchEvent records the down point and the touched
 * row, then claims the gesture once a horizontal drag or fling is detected. After that,
 * onTouchEvent scrolls the row and, on release, starts a Scroller animation to the open or closed
 * position. computeScroll drives that animation on openedItem. At most one row is tracked as
 * opened; touching another row or lifting without a swipe closes it.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SlideRecyclerView : RecyclerView {
    /**
     * Row under the finger at ACTION_DOWN, found by findChildViewUnder and cast to ViewGroup.
     */
    private var touchedItem //触摸到的容器
            : ViewGroup? = null
    /**
     * Row that was last released after a swipe; the Scroller animates this row in computeScroll.
     */
    private var openedItem //展开的容器
            : ViewGroup? = null
    /**
     * Recomputed on every down. It is the width of the row's second child when the row has exactly
     * two children, otherwise -1, and a non-positive value disables swiping for that gesture.
     */
    private var menuWidth = 0

    // 点击或者滑动使用的速度追踪器顾名思义,就时用来追踪用户滑动时的速度的,用于完善用户的交互.例如一个容器跟随用户手指移动,当用户停止时容器还会移动一段距离,这就是一个甩的效果.是提升用户体验的.
    private var velocityTracker //速率追踪
            : VelocityTracker? = null
    private var downX //触摸屏幕瞬间的x
            = 0
    private var downY //触摸屏幕瞬间的y
            = 0
    /**
     * X of the previous handled move; the difference to the current x is applied as an incremental
     * scrollBy.
     */
    private var lastX = 0
    private var touchSlop = 0
    private var scroller //完成缓慢移动的过程
            : Scroller? = null
    /**
     * True from the moment a horizontal drag is recognised until the finger lifts.
     */
    private var swiping = false


    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        init()
    }


    private fun init() {
        addItemDecoration(
            DividerItemDecoration(
                context,
                0.5f,
                298f,
                "#EDEEF2",
                true
            )
        )
        // Minimum finger travel, in pixels, before a move counts as a drag.
        touchSlop =
            ViewConfiguration.get(this.context).scaledTouchSlop
        scroller = Scroller(context)
    }

    // 如果是展开状态 则直接复位
    fun resetOpenedItem() {
        if (openedItem != null) {
            if (openedItem!!.scrollX != 0) {
                openedItem!!.scrollTo(0, 0)
            }
        }
    }

    // 判断该item是否在可见范围内
    private fun isViewVisible(view: View?): Boolean {
        // Positions are checked only with a LinearLayoutManager; with any other layout manager,
        // every view counts as visible.
        if (layoutManager is LinearLayoutManager) {
            // 拿到 第一个可见现实的视图的位置
            val firstVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            //拿到 最后一个可见视图的位置
            val lastVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            //拿到 传进来的 item的位置
            val viewPosition =
                (layoutManager as LinearLayoutManager).getPosition(
                    view!!
                )
            if (viewPosition < firstVisibleItemPosition || viewPosition > lastVisibleItemPosition
            ) {
                return false
            }
        }
        return true
    }

    // 触摸事件 中 滑动速率 从而实现 展示Button
    private fun trackVelocity(event: MotionEvent) {
        if (velocityTracker == null) velocityTracker =
            VelocityTracker.obtain()
        velocityTracker!!.addMovement(event)
    }

    // 关闭展开状态的 视图
    private fun closeOpenedItem() {
        // Animates from the current offset back to 0 over SCROLL_DURATION ms; invalidate() causes
        // computeScroll to run.
        scroller!!.startScroll(
            openedItem!!.scrollX,
            0,
            -openedItem!!.scrollX,
            0,
            SCROLL_DURATION
        )
        invalidate()
    }

    override fun computeScroll() {
        // While the animation runs, each frame applies currX to the opened row. If that row is
        // outside the visible positions, the animation stops and the row jumps to its final
        // offset.
        if (scroller!!.computeScrollOffset()) {
            if (isViewVisible(openedItem)) {
                openedItem!!.scrollTo(scroller!!.currX, 0)
                invalidate()
            } else {
                scroller!!.abortAnimation()
                openedItem!!.scrollTo(scroller!!.finalX, 0)
            }
        }
    }


    // 销毁速度追踪器
    private fun recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker!!.clear()
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }


    // 事件拦截
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val x = e.x.toInt()
        val y = e.y.toInt()
        trackVelocity(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {

                // Freezes any running animation where it is, so the new gesture starts from the
                // row's current offset.
                if (!scroller!!.isFinished) scroller!!.abortAnimation()
                downX = x
                downY = y
                lastX = x
                touchedItem = findChildViewUnder(x.toFloat(), y.toFloat()) as ViewGroup?


                if (openedItem != null && openedItem !== touchedItem) {
                    if (openedItem!!.scrollX != 0) {
                        closeOpenedItem()
                    }
                }
                menuWidth =
                    if (touchedItem != null && touchedItem!!.childCount == 2) touchedItem!!.getChildAt(
                        1
                    ).width else -1
            }
            MotionEvent.ACTION_MOVE -> {
                // Velocity in pixels per second; 500 is the fling threshold.
                velocityTracker!!.computeCurrentVelocity(1000)
                val xv =
                    abs(
                        velocityTracker!!.xVelocity
                    ).toInt()
                val yv =
                    abs(
                        velocityTracker!!.yVelocity
                    ).toInt()
                val dx = abs(x - downX)
                val dy = abs(y - downY)
                //滑动过程中拦截事件 使之不执行里面的点击事件
                if ((Math.abs(xv) >= 500 && xv > yv) || (dx > dy && dx > touchSlop)) {
                    // Swiping needs a row with a menu and a list that is not scrolling vertically;
                    // returning true routes the rest of the gesture to onTouchEvent.
                    if (menuWidth > 0 && scrollState == SCROLL_STATE_IDLE) {
                        swiping = true
                        return true //拦截子view 事件
                    }
                }
            }
            // Reached when the gesture ends without being intercepted, such as a tap. The tracker
            // is released and the opened row snaps shut with no animation.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                recycleVelocityTracker()
                resetOpenedItem()
            }
            else -> {}
        }
        return super.onInterceptTouchEvent(e)
    }


    override fun onTouchEvent(e: MotionEvent): Boolean {
        val x = e.x.toInt()
        val y = e.y.toInt()
        trackVelocity(e)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                if (swiping) {
                    // Example: the finger moves 10 px left, so dix is 10 and the row scrolls to
                    // reveal 10 px more of its menu. A step that would push scrollX below 0 or
                    // above menuWidth is skipped entirely rather than clipped.
                    val dix = lastX - x
                    if (touchedItem!!.scrollX + dix >= 0 && touchedItem!!.scrollX + dix <= menuWidth) {
                        touchedItem!!.scrollBy(dix, 0)
                    }
                    lastX = x
                    return true
                }

                velocityTracker!!.computeCurrentVelocity(1000)
                val xv =
                    abs(
                        velocityTracker!!.xVelocity
                    ).toInt()
                val yv =
                    abs(
                        velocityTracker!!.yVelocity
                    ).toInt()
                val dx = abs(x - downX)
                val dy = abs(y - downY)
                // The same drag test as in interception, for move events that arrive here while
                // swiping is still false.
                if ((abs(xv) >= 500 && xv > yv) || (dx > dy && dx > touchSlop)) {
                    if (menuWidth > 0 && scrollState == SCROLL_STATE_IDLE) {
                        val diX = lastX - x
                        if (touchedItem!!.scrollX + diX >= 0 && touchedItem!!.scrollX + diX <= menuWidth) {
                            touchedItem!!.scrollBy(diX, 0)
                        }
                        lastX = x
                        swiping = true
                        return true
                    }
                }
                return super.onTouchEvent(e)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (swiping) {
                    // Finishes the previous row's animation at once before openedItem is replaced
                    // by the released row.
                    if (!scroller!!.isFinished) {
                        scroller!!.abortAnimation()
                        openedItem!!.scrollTo(scroller!!.finalX, 0)
                    }
                    swiping = false
                    openedItem = touchedItem
                    velocityTracker!!.computeCurrentVelocity(1000)
                    val scrollX =
                        openedItem!!.scrollX
                    // Example with menuWidth 200: a fling of 500 px/s or more to the right closes
                    // the row, and one to the left opens it. Otherwise, scrollX 120 is greater
                    // than 100, so the row opens by 80 px over 80 ms, while scrollX 90 closes by
                    // 90 px over 90 ms. The duration always equals the distance in ms.
                    if (velocityTracker!!.xVelocity >= 500.0f) {
                        scroller!!.startScroll(
                            scrollX,
                            0,
                            -scrollX,
                            0,
                            abs(scrollX)
                        )
                    } else if (velocityTracker!!.xVelocity <= -500.0f) {
                        val dX = menuWidth - scrollX
                        scroller!!.startScroll(
                            scrollX,
                            0,
                            dX,
                            0,
                            abs(dX)
                        )
                    } else if (scrollX > menuWidth / 2) {
                        val dX = menuWidth - scrollX
                        scroller!!.startScroll(
                            scrollX,
                            0,
                            dX,
                            0,
                            abs(dX)
                        )
                    } else {
                        scroller!!.startScroll(
                            scrollX,
                            0,
                            -scrollX,
                            0,
                            abs(scrollX)
                        )
                    }
                    invalidate()
                } else if (openedItem != null && openedItem!!.scrollX != 0) {
                    closeOpenedItem()
                }
            else -> return super.onTouchEvent(e)
        }
        // Reached only after the UP/CANCEL branch: the tracker is released and the event is still
        // passed to RecyclerView.
        recycleVelocityTracker()
        return super.onTouchEvent(e)
    }

    companion object {
        private const val SCROLL_DURATION = 500 //滑动动画的时长
    }
}
