/*
 * Turns a leftward swipe over the upper, right two-thirds of a ViewPager2's visible area into a
 * listener callback, throttled to one per 800 ms. Only a gesture whose ACTION_DOWN lands in that
 * zone counts; later moves are measured from the down point, and up or cancel ends the gesture.
 * While the drawer is open or the listener reports the input showing, touches pass straight
 * through.
 */
package com.evdavo.whitepeachplanet.view.aichat

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import kotlin.math.abs

class AIGestureViw @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var gestureDetector: GestureDetector? = null
    private var inputStateListener: InputStateListener? = null
    private var drawerOpen = false

    private var downX = 0f
    private var lastSwipeTime = 0L
    private var downY = 0f

    private var gestureActive = false
    private val visibleRect = Rect()


    private val minSwipeInterval = 800
    var inputViewHeight = 150

    // 判断触点是否在可滑动区域（输入区域上方、右侧三分之二）
    private fun isInInputArea(x: Float, y: Float): Boolean {
        val rect = Rect(visibleRect)
        // Trims the bottom by inputViewHeight plus the listener's input height (0 without a
        // listener), e.g. 150 + 200 removes 350 px.
        rect.bottom -= (inputViewHeight + (inputStateListener?.getInputHeight()?:0))
        // With width 900, x must be at least 300.
        rect.left = width/3
        return rect.contains(x.toInt(), y.toInt())
    }

    private val swipeThreshold = 50f

    private fun isHorizontalSwipe(ev: MotionEvent): Boolean {
        val deltaX = downX - ev.x
        val deltaY = downY - ev.y
        val isHorizontalMove = abs(deltaX) > abs(deltaY)
        // deltaX is positive only for leftward movement, e.g. down at x 400, now 320, with 10 px
        // vertical drift, qualifies.
        return deltaX > swipeThreshold && gestureActive && isHorizontalMove
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Clearing gestureActive means a gesture begun before the lock cannot turn into a swipe
        // afterwards.
        if (isInputLocked()) {
            gestureActive = false
            return super.dispatchTouchEvent(ev)
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                gestureActive = isInInputArea(ev.x, ev.y)
                return super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = downX - ev.x
                if (isHorizontalSwipe(ev)) {
                    // Returns true without calling super, so children do not receive this move.
                    return handleSwipe(deltaX)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> gestureActive = false
        }
        if(ev==null){
            gestureActive = false
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isInputLocked(): Boolean {
        return drawerOpen || inputStateListener?.isInputShowing() == true
    }

    private fun handleSwipe(deltaX: Float): Boolean {
        val currentTime = System.currentTimeMillis()
        // A swipe inside the 800 ms window fires no callback but is still consumed.
        if (currentTime - lastSwipeTime > minSwipeInterval) {
            lastSwipeTime = currentTime
            inputStateListener?.onSwipeLeft()
        }
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val viewPager: ViewPager2 = findViewById(R.id.o)
        // Posting defers reading the rect until after layout; until then visibleRect is empty and
        // no down lands in the zone.
        viewPager.post {
            viewPager.getGlobalVisibleRect(visibleRect)
        }

        val drawerLayout: DrawerLayout = findViewById(R.id.e3)
        // Keeps drawerOpen in step with the drawer, which isInputLocked reads.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                drawerOpen = true
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                drawerOpen = false
            }
        })
    }
    // 设置输入状态监听器

    fun setOnInputStateListener(inputStateListener: InputStateListener) {
        this.inputStateListener = inputStateListener
    }
}
