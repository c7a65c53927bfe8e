/*
 * Counts down on a CountDownTimer that ticks each second and replaces the text. onFinish restores
 * the saved label and enables the view again, and detaching the view cancels the timer.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The send-code button: startCountdown disables it and shows the seconds left, then brings back
 * its own text once the time is up.
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attr, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var label: CharSequence? = null

    fun startCountdown(seconds: Int = 60) {
        // The label is saved only when no countdown is running, so a restart mid-count keeps the
        // real text instead of a seconds string.
        if (timer == null) label = text
        timer?.cancel()
        isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 59,400 ms left shows 60s.
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                timer = null
                isEnabled = true
                text = label
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
