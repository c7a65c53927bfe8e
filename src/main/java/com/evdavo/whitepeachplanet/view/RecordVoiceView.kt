/*
 * Draws a circular record button in three layers: a filled background circle, a state icon bitmap
 * inset by a border width, and a progress arc stroked along that border starting from the top.
 * setState swaps the icon between the idle and recording images and resets progress to a full
 * ring. setProgress turns elapsed time measured against MAX_RECORD_TIME into the arc's sweep.
 * onSizeChanged creates the first bitmap, which onDraw requires before any drawing.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class RecordVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var arcRect = RectF()
    /**
     * Whole seconds, truncated from the last value passed to setProgress.
     */
    private var progress: Int = 0
    /**
     * A value of 360 draws a complete ring, which is what idle shows.
     */
    private var sweepAngle = 360f
    private var state = STATE_IDLE
    var MAX_RECORD_TIME = 60f
    private lateinit var desBitmap: Bitmap
    private var borderWidth = 0f
    private var bitmapPaint = Paint()


    init {
        arcPaint.color = ContextCompat.getColor(context, R.color.record_voice_progress)
        arcPaint.style = Paint.Style.STROKE
        arcPaint.isAntiAlias = true
        arcPaint.strokeJoin = Paint.Join.ROUND
        arcPaint.strokeCap = Paint.Cap.ROUND
        circlePaint.color = ContextCompat.getColor(context, R.color.record_voice_background)
        circlePaint.style = Paint.Style.FILL
        circlePaint.isAntiAlias = true
        // Serves both as the arc's stroke width and as the inset of the icon bitmap.
        borderWidth = dpToPx(3f, context)
    }

    @SuppressLint("SuspiciousIndentation")
    fun setState(action: Int) {
        state = action
        // Any state other than the two constants maps to -1 and keeps the current icon.
        val resId = when (action) {
            STATE_IDLE -> R.mipmap.ic_record_idle
            STATE_RECORDING -> R.mipmap.ic_record_recording
            else -> {
                -1
            }
        }
        if (resId != -1) {
            val decodeResource = BitmapFactory.decodeResource(context.resources, resId)
            // The icon is scaled to the view size minus the border on each side; with a 9px
            // border, a 120px view gives a 102px square icon.
            desBitmap = Bitmap.createScaledBitmap(
                decodeResource,
                (width - 2 * borderWidth).toInt(),
                (height - 2 * borderWidth).toInt(),
                true
            )
            reset()
        } else {
            // This stores MAX_RECORD_TIME as progress, but setProgress returns before changing the
            // sweep, so the drawing is not redrawn here.
            setProgress(MAX_RECORD_TIME)
        }
    }

    fun reset() {
        progress = 0
        sweepAngle = 360f
        invalidate()
    }

    fun getProgress(): Int {
        return progress
    }


    fun getState(): Int {
        return state
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets the rectangle by half the stroke width, so the whole stroke stays inside the
        // view's bounds.
        arcRect[borderWidth / 2, borderWidth / 2, width - borderWidth / 2] =
            height - borderWidth / 2
        // The radius is half the width, so the background fills the view edge to edge only when
        // the view is square.
        canvas.drawCircle(
            width * 1.0f / 2, height * 1.0f / 2, width * 1.0f / 2, circlePaint
        )

        canvas.drawBitmap(desBitmap, borderWidth, borderWidth, bitmapPaint)
        // Starts at -90 degrees, which is twelve o'clock, and sweeps clockwise.
        canvas.drawArc(arcRect, -90f, sweepAngle, false, arcPaint)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arcPaint.strokeWidth = borderWidth
        val decodeResource = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_record_idle)
        desBitmap = Bitmap.createScaledBitmap(
            decodeResource, (w - 2 * borderWidth).toInt(), (h - 2 * borderWidth).toInt(), true
        )
    }

    fun setMaxProgress(maxLength: Float) {
        this.MAX_RECORD_TIME = maxLength
    }

    fun setProgress(progress: Float) {
        this.progress = progress.toInt()
        // At or past the limit, progress is stored but the sweep is not updated. Below it, for
        // example, 15 of 60 seconds gives a sweep of 90 degrees.
        if (progress >= MAX_RECORD_TIME) {
            return
        }
        sweepAngle = 360 * (progress / MAX_RECORD_TIME)
        invalidate()
    }

    companion object {
        const val STATE_IDLE = 0x01
        const val STATE_RECORDING = 0x02
    }
}
