/*
 * Keeps one boolean, checked, that the click listener, the setters and onDraw share. A tap flips
 * it, redraws and calls the listener with the new value; setIsChecked, setChecked and the
 * isChecked property never call the listener.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * An on/off switch: a rounded track with a round thumb. A tap toggles it and tells the listener;
 * setting the state from code does not.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    private var checked = false

    private var listener: OnCheckedChangeListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val track = RectF()

    var isChecked: Boolean
        get() = checked
        /**
         * The JVM name keeps this setter from clashing with the setChecked function, which would
         * otherwise have the same signature.
         */
        @JvmName("setCheckedValue")
        set(value) {
            setIsChecked(value)
        }

    init {
        isClickable = true
        // Registering another click listener on this view replaces this one, and after that taps
        // no longer toggle.
        setOnClickListener {
            checked = !checked
            invalidate()
            listener?.onCheckedChanged(checked)
        }
    }

    fun setIsChecked(isChecked: Boolean) {
        if (checked != isChecked) {
            checked = isChecked
            invalidate()
        }
    }

    fun setChecked(isChecked: Boolean) = setIsChecked(isChecked)

    fun setmOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // resolveSize takes 44 by 24 dp unless the parent fixes or caps the size; at density 2
        // that is 88 by 48 px.
        setMeasuredDimension(
            resolveSize((44 * density).toInt(), widthMeasureSpec),
            resolveSize((24 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // The track corners use half the shorter side, so an 88 by 48 area gives radius 24 and a
        // full pill shape; the thumb is that radius less 15 percent, 20.4, centred one radius in
        // from the side it sits on.
        val radius = min(w, h) / 2
        track.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + w, paddingTop + h)
        paint.color = if (checked) TRACK_ON else TRACK_OFF
        canvas.drawRoundRect(track, radius, radius, paint)
        val inset = radius * 0.15f
        val cx = if (checked) track.right - radius else track.left + radius
        paint.color = Color.WHITE
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint)
    }

    companion object {
        private const val TRACK_ON = 0xFF02D772.toInt()
        private const val TRACK_OFF = 0xFFE9E9E9.toInt()
    }
}
