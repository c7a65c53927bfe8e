/*
 * Shows a non-cancelable, centered waiting dialog after an invite goes to a named advisor, with a
 * countdown from 20 seconds. The advisor name passes through the fragment arguments from
 * newInstance and is read lazily. Content drives the countdown state and dismisses the dialog when
 * it reaches zero. A DismissWaitingEvent passed to onCustomEvent closes the dialog sooner.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.os.Bundle
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.ext.dp2px
import com.evdavo.whitepeachplanet.model.event.DialogEvent
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import kotlinx.coroutines.delay

class WaitInviteDialog : ComposeDialog() {

    companion object {
        fun newInstance(advisoryName: String): WaitInviteDialog {
            return WaitInviteDialog().apply {
                // The key "advisoryName" must match the key read in the lazy property below, or
                // the fallback text is shown.
                arguments = Bundle().apply {
                    putString("advisoryName", advisoryName)
                }
            }
        }
    }

    private val advisoryName: String by lazy {
        // This is read once, on first access. If there are no arguments or no value is stored, the
        // fixed placeholder literal is used instead.
        arguments?.getString("advisoryName") ?: "咨询师名称"
    }

    override fun onDialogViewCreated() {
        super.onDialogViewCreated()
        // Cancellation is turned off, so the dialog closes through onCustomEvent or the countdown.
        isCancelable = false
    }

    override fun getGravity(): Int = Gravity.CENTER
    /**
     * This converts the same 277 dp as the Column width in renderWaitContent, so the window and
     * the content match.
     */
    override fun getWidth(): Int = 277.dp2px()

    fun onCustomEvent(event: DialogEvent) {
        // Only DismissWaitingEvent closes the dialog. Every other event is ignored.
        when (event) {
            is DialogEvent.DismissWaitingEvent -> {
                dismiss()
            }
            else -> {}
        }
    }

    @Composable
    override fun Content() {
        var countdown by remember { androidx.compose.runtime.mutableIntStateOf(20) }
        // 每秒倒计时一次，归零后关闭弹窗
        LaunchedEffect(Unit) {
            while (countdown > 0) {
                delay(1000)
                countdown--
            }
            dismissAllowingStateLoss()
        }
        renderWaitContent(countdown = countdown)
    }

    @Preview
    @Composable
    fun renderWaitContent(countdown: Int = 20) {
        val theme = PlanetTheme.getColors()
        // For example, a countdown of 7 gives "(7s)", which is appended after the waiting line.
        val countdownText = "(${countdown}s)"

        Column(
            modifier = Modifier
                .width(277.dp)
                .background(
                    color = theme.backgroundColor,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 16.dp, vertical = 3.5.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = buildAnnotatedString {
                    append("已邀请")
                    // Only the advisor name takes accentColor. The rest of the text uses
                    // theme.textColor.
                    withStyle(SpanStyle(color = theme.accentColor)) {
                        append(advisoryName)
                    }
                    append("上麦\n等待回应中...")
                    append(countdownText)
                },
                color = theme.textColor,
                textAlign = TextAlign.Center
            )
        }
    }
}
