/*
 * Draws a score gauge: a light-grey 270-degree track with a coloured arc over it, plus the score
 * as centred text. The arc's length is the score's share of 1000. The init block reads stroke
 * width, arc colour, text size and text colour from XML attributes once. onSizeChanged sizes the
 * rectangle that onDraw draws both arcs into. setScore stores a new value and requests a redraw.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.evdavo.whitepeachplanet.R

class ArcScoreView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Score that fills the whole 270-degree sweep.
     */
    private val maxScore = 1000

    private var score: Int = 0

    var arcPaint: Paint = Paint()
    var backgroundArcPaint: Paint = Paint()
    var textPaint: Paint = Paint()
    private val arcRect = RectF()

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ArcScoreView)
        // Both dimension defaults are in pixels: a 20 px stroke and 40 px text when the attribute
        // is absent.
        val arcWidth = attributes.getDimensionPixelSize(R.styleable.ArcScoreView_arcWidth, 20)
        val arcStartColor = attributes.getColor(R.styleable.ArcScoreView_arcStartColor, Color.BLUE)
        val textSize = attributes.getDimensionPixelSize(R.styleable.ArcScoreView_textSize, 40)
        val textColor = attributes.getColor(R.styleable.ArcScoreView_textColor, Color.BLACK)

        arcPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = arcWidth.toFloat()
            color = arcStartColor
        }

        backgroundArcPaint.apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            strokeWidth = arcWidth.toFloat()
            color = Color.LTGRAY
        }

        textPaint.apply {
            this.textSize = textSize.toFloat()
            color = textColor
            textAlign = Paint.Align.CENTER
        }

        // Recycled only after every attribute has been read, because the TypedArray may not be
        // used after recycling.
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f

        // The arc opens at the bottom: 270 degrees starting at -225
        val startAngle = -225f
        val sweepAngle = 270f
        val radius = width - arcPaint.strokeWidth
        // Example: a score of 500 gives 500 * 270 / 1000 = 135 degrees, half the track.
        val scoreSweepAngle = score * sweepAngle / maxScore

        // The track is drawn first so that the score arc paints over it.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, backgroundArcPaint)
        canvas.drawArc(arcRect, startAngle, scoreSweepAngle, false, arcPaint)

        val scoreText = "$score"
        // The text is centred 10 px above the view's middle.
        AstrologyViewUtil.drawCenteredText(centerX, centerY - 10, scoreText, textPaint, canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The rectangle stays empty until the first size change, so nothing is visible before
        // layout.
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by half the stroke so the arc is not clipped at the edges
        arcRect.set(
            arcPaint.strokeWidth / 2,
            arcPaint.strokeWidth / 2,
            width - arcPaint.strokeWidth / 2,
            height - arcPaint.strokeWidth / 2
        )
    }

    /**
     * Calling invalidate schedules onDraw, which rebuilds the sweep from the new score.
     */
    fun setScore(score: Int) {
        this.score = score
        invalidate()
    }
}
