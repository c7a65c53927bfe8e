/*
 * Renders Markdown through two stacked full-size TextViews used as a double buffer, so new text
 * goes into a hidden view and is revealed after a delay instead of replacing visible text in
 * place. renderMarkdown parses and renders, showRendered fills the buffer picked by changeBuffer,
 * flips the flag and posts a swap, and renderBothBuffers fills both at once. onMeasure reports
 * height changes through onLineChange.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdavo.biz.R
import io.noties.markwon.Markwon

class MarkdownRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // TextView and necessary variables for the custom layout
    lateinit var bufferTextView: TextView
    lateinit var bufferTextView1: TextView
    /**
     * When false, the next render goes into bufferTextView1, and when true, into bufferTextView;
     * swapBuffers reads it after the toggle, so it shows the view just written.
     */
    var changeBuffer: Boolean = false
    val runnable = Runnable { swapBuffers() } // Action to be performed to swap TextViews
    /**
     * Starts at 0, so the first measure with a nonzero height fires onLineChange.
     */
    var lastHeight = 0
    var onLineChange: (() -> Unit)? = null

    // Resolved color based on context
    val currentColor: Int by lazy { ContextCompat.getColor(context, R.color.g) }

    init {
        // Initialize bufferTextView and bufferTextView1 as full-size children
        bufferTextView = createBufferTextView(Color.RED)
        addView(bufferTextView, createFullSizeParams())

        bufferTextView1 = createBufferTextView(Color.GREEN)
        addView(bufferTextView1, createFullSizeParams())
    }

    private fun swapBuffers() {
        if (changeBuffer) {
            bufferTextView.alpha = 0f
            bufferTextView1.alpha = 1f
        } else {
            bufferTextView.alpha = 1f
            bufferTextView1.alpha = 0f
        }
    }

    private fun createBufferTextView(initialColor: Int): TextView {
        return TextView(context).apply {
            setTextColor(currentColor)
        }
    }

    private fun createFullSizeParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    private fun showRendered(markDown: Markwon, spanned: Spanned) {
        // Cancels a swap still pending from an earlier call, so with rapid renders only the last
        // one is revealed, after its full delay. Example with changeBuffer false: text goes into
        // bufferTextView1 at alpha 0, bufferTextView stays at 1, the flag becomes true, and 200 ms
        // later swapBuffers shows bufferTextView1.
        removeCallbacks(runnable)
        val activeTextView = if (changeBuffer) bufferTextView else bufferTextView1
        val inactiveTextView = if (changeBuffer) bufferTextView1 else bufferTextView

        markDown.setParsedMarkdown(activeTextView, spanned)
        activeTextView.alpha = 0f
        inactiveTextView.alpha = 1f

        toggleChangeBuffer()
        postDelayed(runnable, 200)
    }

    fun renderMarkdown(markDown: Markwon, markdown: String) {
        val node = markDown.parse(markdown)
        val spanned = markDown.render(node)
        Log.e("render", "render $spanned")
        showRendered(markDown, spanned)
    }

    fun renderBothBuffers(markDown: Markwon, markdown: String) {
        val node = markDown.parse(markdown)
        val spanned = markDown.render(node)
        // Neither the flag nor a posted swap is touched; since both buffers then hold the same
        // text, a later swap shows identical content.
        markDown.setParsedMarkdown(bufferTextView, spanned)
        markDown.setParsedMarkdown(bufferTextView1, spanned)
        bufferTextView.setBackgroundColor(Color.RED)
        bufferTextView.alpha = 1f
        bufferTextView1.alpha = 0f
    }

    private fun toggleChangeBuffer() {
        changeBuffer = !changeBuffer
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (lastHeight != measuredHeight) {
            lastHeight = measuredHeight
            onLineChange?.invoke()
        }
    }
}
