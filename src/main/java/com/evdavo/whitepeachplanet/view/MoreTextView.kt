/*
 * Shows a text that, while collapsed, is cut to a set number of lines and ends with a coloured,
 * clickable tail text and an icon, and shows the whole text when expanded. setFirstText stores the
 * text and calls refreshText. In the collapsed state, refreshText waits for the next pre-draw pass
 * so the layout width is known, measures the full text in a StaticLayout, trims characters until
 * the tail fits and sets the result as a spannable. onTouchEvent and findClickSpan map taps to the
 * MyClickSpan so they reach the listener. toggleExpand flips isExpand and rebuilds.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R

/**
 * 文件描述: 可展开和收起的textview
 *
 */
class MoreTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : AppCompatTextView(context!!, attrs) {
    /**
     * Full text kept apart from what is displayed; the collapsed text is rebuilt from it, and an
     * empty value makes the pre-draw pass stop without changing the text.
     */
    var originalText: String = ""//原始文本内容
    /**
     * Replaced in init: without a maxLine attribute it becomes Int.MAX_VALUE, so no text is ever
     * cut.
     */
    private var maxLineCount: Int = 4//最大行数
    private var collapseText: String = "...全文"//要显示的超出文本内容
    private var collapseTextColor: Int = Color.parseColor("#69C50D")//要显示的超出文本内容颜色
    private var onAllSpanClickListener: MyClickSpan.OnAllSpanClickListener? = null
    var isExpand: Boolean = false//是否展开 默认收起
    private var textPaint: Paint? = null
    /**
     * The MyClickSpan found on ACTION_DOWN; it is cleared when the finger moves off it and after
     * ACTION_UP, so a click fires only if down and up hit the same span.
     */
    private var pressedSpan: ClickableSpan? = null
    /**
     * Value onTouchEvent returns; actions other than down and up return whatever the last down or
     * up stored.
     */
    private var touchHandled = false


    /**
     * Runs after the property initializers above, so the attribute values and their fallbacks
     * replace the field defaults.
     */
    init {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.MoreTextView)
        maxLineCount = array.getInt(R.styleable.MoreTextView_maxLine, Int.MAX_VALUE)
        collapseText = array.getString(R.styleable.MoreTextView_moreText) ?: collapseText
        collapseTextColor = array.getColor(R.styleable.MoreTextView_moreTextColor, Color.BLACK)
        array.recycle()
    }

    /**
     * 刷新原始文本 内容 当前展开收起状态不变
     */
    fun refreshText() {
        Log.i("MoreTextView", "isExpand =" + isExpand)
        // The cut depends on the laid-out width, so the work is deferred to the next pre-draw
        // pass; each call registers its own listener, and every path inside removes it so it runs
        // once.
        if (!isExpand) {
            textPaint = paint
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                // Returning false on each path cancels the current frame, so the text set here is
                // drawn in a new pass.
                override fun onPreDraw(): Boolean {
                    if (TextUtils.isEmpty(originalText)) {
                        viewTreeObserver.removeOnPreDrawListener(this)
                        return false
                    }

                    lineCount
                    val layout = this@MoreTextView.layout
                    // Lays out the full text at the view's width and takes the character offset
                    // where line maxLineCount ends (0 when the text has no more lines). With 4 lines
                    // this is the end of line index 3.
                    val textShowCount = //显示最大行数+文本内容 的最大数量
                        StaticLayout(originalText, layout.paint, layout.width, Layout.Alignment.ALIGN_NORMAL, layout.spacingMultiplier, layout.spacingAdd, false)
                            .let { if (it.lineCount <= maxLineCount) 0 else it.getLineEnd(maxLineCount - 1) }

                    // Zero means the full text fits in maxLineCount lines, so it is shown whole
                    // with no tail.
                    if (textShowCount == 0) {
                        viewTreeObserver.removeOnPreDrawListener(this)
                        text = originalText
                        return false
                    }

                    val sss = originalText.subSequence(0, textShowCount)//被简化的 文本内容
                    var lastEndWidth = layout.paint.measureText(sss[textShowCount - 1].toString()).toInt()//最后一个字符的宽度

                    val text = collapseText//显示的   收起的内容   例如着两个字 ‘全文’

                    val collapseSpanWidth = Math.ceil(layout.paint.measureText(text).toDouble()).toInt()//收起文案的宽度

                    //展开符号是一个图片
                    val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_text_expand)
                    // Zero when the icon cannot be loaded, so only the tail text's width is
                    // reserved.
                    val extraSpanWidth = drawable?.intrinsicWidth?.toFloat() ?: 0f

                    val tempTotalLength = collapseSpanWidth + extraSpanWidth//显示全文的长度

                    // Drops characters from the end until their summed width exceeds tail plus
                    // icon. Example: with 10 px characters, a 40 px tail and a 20 px icon, the
                    // reserved width is 60 px; the loop stops at i = 7 with 70 px, so seven
                    // characters are removed.
                    var i = 1
                    while (lastEndWidth <= tempTotalLength) {
                        i++
                        lastEndWidth += layout.paint.measureText(sss[textShowCount - i].toString()).toInt()
                    }

                    val cutText = originalText.subSequence(0, textShowCount - i)//简化后的文本

                    val ssb = SpannableStringBuilder(cutText)

                    val sp = SpannableString(collapseText)

                    // Colour and click start at index 3, leaving the first three characters of the
                    // tail, the dots in the default, plain and unclickable.
                    sp.setSpan(ForegroundColorSpan(collapseTextColor), 3, sp.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    sp.setSpan(MyClickSpan(context, onAllSpanClickListener), 3, sp.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                    ssb.append(sp)

                    var tempBitmap: Bitmap? = null

                    // The drawable is painted into a bitmap of its intrinsic size because
                    // CenteredImageSpan draws a Bitmap; without a drawable no icon is appended.
                    drawable?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        tempBitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(tempBitmap!!)
                        it.draw(canvas)
                    }

                    tempBitmap?.let {
                        val imgSpan = CenteredImageSpan(context, it)
                        ssb.append(" ")//添加一个空格作为图片占位
                        ssb.setSpan(imgSpan, ssb.length - 1, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    setText(ssb)

                    viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })
        } else {
            // No measuring is needed here, so the full text is set at once with no line limit.
            text = originalText
            maxLines = Int.MAX_VALUE
        }
    }

    /**
     * 切换展开/收起状态
     */
    fun toggleExpand() {
        isExpand = !isExpand
        refreshText()
    }

    /**
     * A press on a MyClickSpan is handled here without calling super; other downs and ups go to
     * TextView's own handling, and moves never do.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var textViewContent = text
        var mSpannableString = Spannable.Factory.getInstance().newSpannable(textViewContent)

        if (event.action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickSpan(this, mSpannableString, event)
            if (pressedSpan != null && pressedSpan is MyClickSpan) {
                touchHandled = true
                Selection.setSelection(mSpannableString, mSpannableString.getSpanStart(pressedSpan), mSpannableString.getSpanEnd(pressedSpan))
            } else {
                touchHandled = super.onTouchEvent(event)
            }
        }
        // Leaving the pressed span cancels the press, so the later ACTION_UP goes to super instead
        // of clicking.
        if (event.action == MotionEvent.ACTION_MOVE) {
            val clickSpan = findClickSpan(this, mSpannableString, event)
            if (pressedSpan != null && pressedSpan != clickSpan) {
                pressedSpan = null
                Selection.removeSelection(mSpannableString)
            }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            if (pressedSpan != null && pressedSpan is MyClickSpan) {
                (pressedSpan as MyClickSpan).onClick(this)
                touchHandled = true
            } else {
                touchHandled = super.onTouchEvent(event)
            }
            pressedSpan = null
            Selection.removeSelection(mSpannableString)
        }
        return touchHandled
    }


    class MyClickSpan (val context: Context, val clickListener: OnAllSpanClickListener?) : ClickableSpan() {

        interface OnAllSpanClickListener {
            fun onClick(widget: View?)
        }

        override fun onClick(widget: View) {
            clickListener?.onClick(widget)
        }

        /**
         * super is not called, so ClickableSpan's link colour and underline are not applied and
         * the ForegroundColorSpan decides the colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
            ds.isUnderlineText = false//不显示下划线
        }
    }

    /**
     *  自定义ImageSpan,在所在行内垂直居中绘制图片
     */
    class CenteredImageSpan(context: Context, val bitmap: Bitmap) : ImageSpan(context, bitmap){
        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            // The bitmap is centred vertically between top and bottom of the line holding the span.
            val height: Float = top + (bottom - top - bitmap.height) / 2f

            // Example: for a line with top 0 and bottom 40 and a 20 px bitmap, the bitmap is drawn
            // at 10.
            canvas.drawBitmap(bitmap, x, height, paint)
        }
    }


    /**
     * 设置原始的文本内容
     */
    fun setFirstText(text: String) {
        // refreshText keeps the current isExpand, so new text keeps the expanded or collapsed
        // state.
        originalText = text
        refreshText()
    }

    /**
     * Each MyClickSpan captures the listener when refreshText builds it, so this affects only text
     * built afterwards.
     */
    fun setOnAllSpanClickListener(onAllSpanClickListener: MyClickSpan.OnAllSpanClickListener?) {
        this.onAllSpanClickListener = onAllSpanClickListener
    }

    /**
     * Subtracts padding and adds scroll to get layout coordinates, looks up the line under y and
     * the offset nearest x, and returns the first MyClickSpan at that offset, or null. Example: x
     * 50 with 10 px left padding and no scroll gives 40. Other ClickableSpans are not matched.
     */
    fun findClickSpan(textView: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        var widget: ClickableSpan? = null
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = this.layout
        val line = layout.getLineForVertical(y)
        val off   = layout.getOffsetForHorizontal(line, x.toFloat())
        val links = buffer.getSpans(off, off, MyClickSpan::class.java)
        if (links.size != 0) {
            widget = links[0]
        }
        return widget
    }

}
