/*
 * Attaches itself as an overlay window through WindowManager, with one LayoutParams object that
 * show, setKeyboardHeight and drags all change and reapply. show and dismiss check parent, so
 * repeated calls do nothing, and layout updates run only while attached. Touch handling keeps two
 * raw points: the down point for the straight-line drag distance and the previous point for moving
 * the window step by step.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.utils.DateUtils
import kotlin.math.sqrt

/**
 * Overlay window of a 1:1 voice call: the call time, or a label while the call waits to be
 * answered. It can be dragged; getMoveDistance tells a tap from a drag.
 */
class VoiceFloatingView private constructor(context: Context) : LinearLayout(context) {

    companion object {
        fun create(context: Context) = VoiceFloatingView(context)
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        // Not focusable, so key input goes to the window behind; not touch modal, so touches
        // outside this window pass to what lies behind it.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        format = PixelFormat.RGBA_8888
        // With top-start gravity, x and y are offsets from the screen's top-left corner.
        gravity = Gravity.START or Gravity.TOP
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        y = dpToPixelsApp(100f)
    }
    private val timeView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 12f
    }
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var moveDistance = 0f

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.u)
        val padding = dpToPixelsApp(10f)
        setPadding(padding, padding, padding, padding)
        addView(timeView)
    }

    fun show() {
        if (parent == null) windowManager.addView(this, params)
    }

    fun dismiss() {
        if (parent != null) windowManager.removeView(this)
    }

    /**
     * A non-empty text is shown as it is; otherwise the elapsed seconds.
     */
    fun updateTime(seconds: Int, text: String) {
        timeView.text = text.ifEmpty { DateUtils.formatSeconds(seconds) }
    }

    fun getMoveDistance(): Float = moveDistance

    /**
     * Keeps the window above a shown keyboard; 0 when the keyboard is hidden.
     */
    fun setKeyboardHeight(height: Int) {
        // With a 2000 px screen, an 800 px keyboard and a 150 px view, the limit is 1050, so a
        // window at y 1200 moves up to 1050; a negative limit is raised to 0.
        val limit = resources.displayMetrics.heightPixels - height - this.height
        if (height > 0 && params.y > limit) params.y = limit.coerceAtLeast(0)
        if (parent != null) windowManager.updateViewLayout(this, params)
    }

    fun destroy() = dismiss()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                moveDistance = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Measured from the down point, not along the path, so dragging away and back ends
                // near 0; down at (100, 100) and a move to (103, 104) give 5.
                moveDistance = sqrt(dx * dx + dy * dy)
                // The step since the previous event is added, and the floor of 0 keeps the window
                // from going past the left or top edge.
                params.x = (params.x + event.rawX - lastRawX).toInt().coerceAtLeast(0)
                params.y = (params.y + event.rawY - lastRawY).toInt().coerceAtLeast(0)
                lastRawX = event.rawX
                lastRawY = event.rawY
                if (parent != null) windowManager.updateViewLayout(this, params)
            }
        }
        return super.onTouchEvent(event)
    }
}
