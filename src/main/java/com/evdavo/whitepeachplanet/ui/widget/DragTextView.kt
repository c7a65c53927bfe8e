/*
 * An image view the user drags around the screen; a touch that ends near where it began counts as
 * a click. Its position follows the raw pointer, clamped to the screen width and between topLimit
 * and a bottom limit. Alpha drops to 0.5 one second after attaching and after each release, and
 * returns to 1 on each touch down.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.pow
import kotlin.math.sqrt

class DragTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    var move = false
    /**
     * Pixels, compared with the straight-line distance from down to up.
     */
    private var clickThreshold = 15f//超过认为是拖动不是点击事件

    var screenWidth = context.resources.displayMetrics.widthPixels
    var screenHeight = context.resources.displayMetrics.heightPixels
    private var topLimit = AutoSizeUtils.dp2px(context, 88f).toFloat() // 顶部最小限制值（单位：像素）
    private var bottomMargin = AutoSizeUtils.dp2px(context, 88f).toFloat()//屏幕底部的限制值

    init {
        resetAlpha()
    }

    fun scheduleDim() {
        postDelayed(dimRunnable, 1000)
    }

    /**
     * Init does not use this; it is first posted from onAttachedToWindow, after construction.
     */
    private val dimRunnable = Runnable { alpha = 0.5f }
    fun resetAlpha() {
        alpha = 1f
    }

    fun cancelDim() {
        removeCallbacks(dimRunnable)
    }

    fun distanceFromDown(event: MotionEvent): Float {
        val offsetX = downRawX - event.rawX
        val offsetY = downRawY - event.rawY
        return sqrt(
            offsetX.toDouble().pow(2.0).toFloat() + offsetY.toDouble().pow(2.0).toFloat()
        )

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleDim()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                move = false
                downRawX = event.rawX
                downRawY = event.rawY
                cancelDim()
                resetAlpha()
                // The offsets keep the grab point fixed: with x = 100 and rawX = 130 the offset is
                // -30, so a pointer at rawX 200 gives newX 170.
                dragOffsetX = this.x - event.rawX
                dragOffsetY = this.y - event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX + dragOffsetX
                val newY = event.rawY + dragOffsetY
                if (newX < 0) {
                    this.x = 0f
                } else if (newX > screenWidth - width) {
                    this.x = (screenWidth - width).toFloat()
                } else {
                    this.x = newX
                }

                if (newY < topLimit) {
                    this.y = topLimit
                } else if (newY > screenHeight - bottomMargin - height / 2) {
                    this.y = (screenHeight - bottomMargin - height / 2)
                } else {
                    this.y = newY
                }
            }

            MotionEvent.ACTION_UP -> {
                // Only the end point matters, so a drag that returns near its start still counts
                // as a click.
                move = distanceFromDown(event) > clickThreshold
                scheduleDim()
                if (move.not()) {
                    // 触发点击操作
                    this.callOnClick()
                }
            }
        }
        // Consuming every event keeps MOVE and UP coming; clicks come only through callOnClick.
        return true
    }
}
