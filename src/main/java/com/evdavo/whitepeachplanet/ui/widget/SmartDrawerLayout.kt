/*
 * Moves a bound target view by translationY so it follows this NestedScrollView's vertical scroll,
 * and sends touches that land on the target to that view instead of scrolling. bindTarget must be
 * called first: it stores the target, its rect and a "layout shown" check, and registers the
 * scroll listener. onScrollChange adds each scroll delta to offset, which both the target's
 * translation and the touch hit area in isTouchInside use. resetOffset zeroes offset, sets
 * isResetting so scroll callbacks are ignored, scrolls back to the top and runs animateReset. The
 * animator's end callback clears the flag again.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.max

/**
 * 带平移（translationY）动画、可穿透触摸的弹出层容器
 */
class SmartDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), View.OnTouchListener, View.OnScrollChangeListener {
    /** 需要平移的目标 View */
    private var targetView: View? = null

    /** 触摸压位是否在激活弹出层目标视图上 */
    private var draggingTarget: Boolean = false

    /** 弹出层目标视图的高度 */
    private var targetHeight: Int = 0

    /** 是否正在复位 */
    private var isResetting = false

    /** 当前布局是否有效 */
    private var currentShowCheck: (() -> Boolean)? = null

    /** 缓存的触摸区域 */
    private var touchRect = Rect()

    init {
        // The layout listens to its own touches, so onTouch sees each event first and reaches the
        // normal scroll handling only through super.onTouchEvent.
        setOnTouchListener(this)
    }

    /**
     * 配置滚动目标和当前布局显示判断
     * @param view 弹出层目标视图
     * @param rect 弹出层目标视图的尺寸和尺寸
     * @param isCurrentShow 判断当前布局是否打开的函数
     */
    fun bindTarget(view: View?, rect: Rect, isCurrentShow: () -> Boolean) {
        currentShowCheck = isCurrentShow
        targetView = view
        // Scroll tracking starts only once bindTarget has run, because the scroll listener is
        // registered here.
        setOnScrollChangeListener(this)
        // With a null view, the earlier height and hit rect stay as they were.
        if (targetView != null) {
            targetHeight = rect.height()
            touchRect.set(rect)
        }
    }

    /**
     * 判断触点是否在目标视图 View 内
     */
    fun isTouchInside(event: MotionEvent, rect: Rect): Boolean {
        val tempRect = Rect(rect)
        // The bottom edge moves with offset and is clamped at 0. For example, bottom 400 with
        // offset -150 gives 250; offset -500 gives 0, which leaves an empty rect that contains no
        // point when top is at least 0.
        tempRect.bottom = max(0, tempRect.bottom + offset)
        return tempRect.contains(event.x.toInt(), event.y.toInt())
    }

    /**
     * Running sum of scroll deltas in pixels; it goes negative as scrollY grows.
     */
    private var offset: Int = 0

    /**
     * 重置视图平移量 - 重置内部布局偏移值
     */
    fun resetOffset() {
        if (offset != 0) {
            offset = 0
            // The flag is set before smoothScrollTo(0, 0), so any scroll change reported while resetting is
            // ignored by onScrollChange and can't rebuild the offset.
            isResetting = true
            smoothScrollTo(0, 0)
            animateReset()
        }
    }

    /**
     * 配合嵌套滚动视图的滚动进行动画平移
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (isResetting) return
        // Scrolling from scrollY 0 to 120 gives diff -120, so offset becomes -120 and the target
        // moves up 120 px with the content.
        val diff = oldScrollY - scrollY
        offset += diff
        targetView?.translationY = offset.toFloat()
    }

    /**
     *  重置动画
     */
    fun animateReset() {
        targetView?.let { dataShell ->
            val startTranslation = if (dataShell.translationY > -targetHeight) dataShell.translationY else {
                dataShell.visibility = VISIBLE
                -targetHeight.toFloat()
            }
            val animSet = AnimatorSet()

            val translationAnim = ValueAnimator.ofFloat(startTranslation, 0f).apply {
                addUpdateListener { applyTranslationY(dataShell, it) }
            }

            // This animator's value also drives alpha, so alpha, scaleX and scaleY all end at 1
            // together.
            val scaleAnim = ValueAnimator.ofFloat(dataShell.scaleY, 1f).apply {
                addUpdateListener { applyAlphaAndScale(dataShell, it) }
            }

            animSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the flag when the animation ends lets onScrollChange update offset
                    // again.
                    setResetting(this@SmartDrawerLayout, false)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            animSet.playTogether(translationAnim, scaleAnim)
            animSet.duration = 300
            animSet.start()
        }
    }

    /**
     * 处理触摸事件
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // While the check reports the layout as not shown, every event is consumed, so nothing
        // scrolls and nothing reaches the target; with no check bound, events are handled
        // normally.
        if (currentShowCheck != null && currentShowCheck?.invoke() == false) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The hit test runs only on ACTION_DOWN, and its result holds for the rest of the
                // gesture.
                draggingTarget = isTouchInside(event, touchRect)
            }

            MotionEvent.ACTION_MOVE -> {
                if (draggingTarget) {
                    // The current offset is applied again on each move of a gesture that started
                    // on the target.
                    targetView?.translationY = offset.toFloat()
                }
            }
        }
        // Gestures that start on the target go to its dispatchTouchEvent and return its result, or
        // false if there is no target. All other gestures scroll this view.
        return if (draggingTarget) {
            targetView?.dispatchTouchEvent(event) ?: false
        } else {
            super.onTouchEvent(event)
        }
    }

    companion object {
        private fun setResetting(layout: SmartDrawerLayout, isResetting: Boolean) {
            layout.isResetting = isResetting
        }

        /**
         * 更新动画方法
         * @param targetView 平移目标视图
         * @param animator 动画
         */
        private fun applyTranslationY(targetView: View, animator: ValueAnimator) {
            targetView.translationY = animator.animatedValue as Float
        }

        /**
         * 更新动画方法
         * @param targetView 平移目标视图
         * @param animator 动画
         */
        private fun applyAlphaAndScale(targetView: View, animator: ValueAnimator) {
            // One animated value sets alpha and both scale axes.
            targetView.alpha = animator.animatedValue as Float
            targetView.scaleX = animator.animatedValue as Float
            targetView.scaleY = animator.animatedValue as Float
        }
    }
}
