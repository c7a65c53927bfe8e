/*
 * Keeps the last 12 volume levels, newest first, and draws them as evenly spaced round-capped
 * vertical bars centred on the middle line. setDb locks the deque and calls postInvalidate, so it
 * can be called from a thread other than the UI thread. onDraw takes the same lock while it reads
 * the levels.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R

/**
 * 录音声波条：每次 setDb 把新的音量放在靠近录音按钮的一端，旧的依次向外移。
 * LEFT 画在按钮左侧（新值在右端），RIGHT 画在按钮右侧（新值在左端）。
 */
class DbVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Direction { LEFT, RIGHT }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.record_voice_progress)
        strokeCap = Paint.Cap.ROUND
    }
    private var direction = Direction.LEFT
    private val levels = ArrayDeque<Float>()

    fun setCurrentDirection(direction: Direction) {
        this.direction = direction
        postInvalidate()
    }

    /**
     * db 在 0..100 之间按比例画高，超出的截断。
     */
    fun setDb(db: Double) {
        synchronized(levels) {
            levels.addFirst((db / 100.0).coerceIn(0.0, 1.0).toFloat())
            // Beyond 12, the oldest level drops off the far end.
            while (levels.size > BAR_COUNT) levels.removeLast()
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = width / BAR_COUNT.toFloat()
        barPaint.strokeWidth = step / 2
        val centerY = height / 2f
        synchronized(levels) {
            levels.forEachIndexed { index, level ->
                val x = if (direction == Direction.RIGHT) step * index + step / 2 else width - step * index - step / 2
                // Subtracting the stroke width leaves room for the round caps, and the extra 1
                // keeps a short bar at level 0. For example, with height 40 and width 120, the
                // step is 10 and the stroke 5, so a full level reaches 16 on either side of the
                // middle.
                val half = (height / 2f - barPaint.strokeWidth).coerceAtLeast(0f) * level + 1f
                canvas.drawLine(x, centerY - half, x, centerY + half, barPaint)
            }
        }
    }

    companion object {
        private const val BAR_COUNT = 12
    }
}
