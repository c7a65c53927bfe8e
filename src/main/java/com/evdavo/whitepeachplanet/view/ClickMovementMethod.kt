/*
 * Routes taps on a TextView: while providerLock returns true, a tap on a clickable span runs that
 * span and a tap elsewhere runs viewCallback; while it returns false, each touch-up runs
 * viewCallback and the event is not consumed.
 */
package com.evdavo.whitepeachplanet.view

import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickMovementMethod(
    private val viewCallback: () -> Unit,

    private val providerLock: () -> Boolean
) : BaseMovementMethod() {

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.action

        // With the lock off, span hit testing is skipped and super is not called.
        if (!providerLock()) {
            if (action == MotionEvent.ACTION_UP) viewCallback()
            return false
        }

        if (action == MotionEvent.ACTION_DOWN ||
            action == MotionEvent.ACTION_UP) {

            // Converts the touch point into layout coordinates by removing padding and adding the
            // scroll offset.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop  + widget.scrollY

            val line = widget.layout.getLineForVertical(y)
            val off  = widget.layout.getOffsetForHorizontal(line, x.toFloat())

            val spans = buffer.getSpans(off, off, ClickableSpan::class.java)
            // getSpans(off, off) also returns spans that end exactly at off; for a span 5..10 and
            // off 10 the range check drops it, while ImageClickSpan hits are kept without that
            // check.
            val hits  = spans.filter { s ->
                s is HtmlLoaderTextView.ImageClickSpan ||
                        off in buffer.getSpanStart(s) until buffer.getSpanEnd(s)
            }

            if (hits.isNotEmpty()) {                        // 命中可点击
                if (action == MotionEvent.ACTION_UP)
                    hits[0].onClick(widget)
            } else {                                        // 普通文字
                if (action == MotionEvent.ACTION_UP)
                    viewCallback()
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
