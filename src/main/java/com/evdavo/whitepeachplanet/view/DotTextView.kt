/*
 * A small rounded badge that shows a count, hides itself when the count is zero or less, and draws
 * a centered "..." in place of the text when the count is above 99. setNum chooses the mode.
 * onDraw then either paints the dots itself with the view's own paint or falls back to normal text
 * drawing. onMeasure narrows the width to fit the dots when the width spec is AT_MOST.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.`fun`.getColorRes

class DotTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Set only by setNum; while it is true, the stored text is kept but not drawn.
     */
    private var showDots = false
    private val dots = "..."

    init {
        setBackgroundResource(R.drawable.R2)
        setTextColor(Color.WHITE)
        // Adds 6 dp of horizontal padding on each side, converted to whole pixels.
        setPadding(dpToPixelsI(6, context), 0, dpToPixelsI(6, context), 0)
        setTextSize(12f)
        setGravity(Gravity.CENTER)
    }

    override fun onDraw(canvas: Canvas) {
        if (showDots) {
            // 使用Paint直接绘制文本
            paint.color = currentTextColor
            paint.textSize = textSize
            // Clips to the padded area, so the dots never paint over the padding, even when the
            // view is narrower than they are.
            canvas.clipRect(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (width - paddingRight).toFloat(),
                (height - paddingBottom).toFloat()
            )

            val textWidth = paint.measureText(dots)
            // 居中绘制
            val x = (width - textWidth) / 2f
            // Puts the baseline half a descent below the vertical middle of the view.
            val y = height / 2f + paint.descent() / 2f
            canvas.drawText(dots, x, y, paint)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after init and after the XML attributes are applied, so for inflated badges this
        // color replaces the white set in init.
        setTextColor(R.color.S0.getColorRes())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 确保在需要显示点时有足够的空间
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST && showDots) {
            // 计算点文本的宽度
            val textWidth = paint.measureText(dots)
            // 添加padding
            val paddingWidth = paddingLeft + paddingRight
            val calculatedWidth = (textWidth + paddingWidth).toInt()
            setMeasuredDimension(calculatedWidth, measuredHeight)
        }
    }

    fun setNum(num: Int) {
        if (num > 0) {
            setVisibility(View.VISIBLE)
        } else {
            setVisibility(View.GONE)
        }

        // For example, 100 shows "...", 99 shows "99", and 0 hides the view while still setting
        // the text to "0".
        if (num > 99) {
            showDots = true
            // This branch sets no new text, so it asks for the redraw itself.
            invalidate()
        } else {
            showDots = false
            setText(num.toString())
        }
    }
}
