/*
 * Mutable settings for the float window: its view, touch handling, focus, gravity, dim and
 * position. They can be set directly or through chained with-calls that return the same instance.
 * FloatWindowImpl reads these fields each time it adds or updates the window, so a change shows up
 * on the next update.
 */
package com.evdavo.whitepeachplanet.view.floatwindow

import android.view.Gravity
import android.view.View
import androidx.annotation.FloatRange

class FloatBuilder {
    /**
     * Set container view
     */
    var view: View? = null

    /**
     * 滑动监听(默认不支持拖动)
     */
    var draggable: BaseDraggable? = null

    /**
     * 设置浮窗容器是否可获取焦点(可接受键盘输入)
     */
    var isNotFocusable = true

    /**
     * Set window manager gravity
     */
    var gravity = Gravity.TOP or Gravity.START

    /**
     * 浮窗外面的阴影
     */
    var dimAmount = 0f

    /**
     * 浮窗初始坐标
     */
    var position: Pair<Int, Int> = 0 to 0

    fun withPosition(x: Int, y: Int): FloatBuilder {
        position = x to y
        return this
    }

    /**
     * The range annotation is only a lint hint; the value is stored unchecked.
     */
    fun withDimAmount(@FloatRange(from = 0.0, to = 1.0) amount: Float): FloatBuilder {
        dimAmount = amount
        return this
    }

    fun withView(view: View): FloatBuilder {
        this.view = view
        return this
    }

    fun withDraggable(draggable: BaseDraggable): FloatBuilder {
        this.draggable = draggable
        return this
    }

    fun withGravity(gravity: Int): FloatBuilder {
        this.gravity = gravity
        return this
    }

    fun withNotFocusable(notFocusable: Boolean): FloatBuilder {
        isNotFocusable = notFocusable
        return this
    }
}
