/*
 * Shows a centred, non-cancelable Compose dialog that invites the user to go on mic, with a
 * once-per-second countdown that dismisses it at zero. The companion factory packs the name, order
 * id and countdown into arguments, and lazy properties read them back with defaults. Tapping
 * connect runs onDismiss and posts DismissEvent on the default EventBus. Tapping ignore sends the
 * order id to the view model, whose successEvent, observed from onDialogViewCreated, posts the
 * same DismissEvent. Neither tap calls dismiss here; closing on those paths is left to whatever
 * receives DismissEvent.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import android.os.Bundle
import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.event.DialogEvent
import com.evdavo.whitepeachplanet.utils.LogUtils
import com.evdavo.whitepeachplanet.viewmodel.connection.ConnectionWaitViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class InviteConnectionDialog : ComposeDialog() {
    private val viewModel: ConnectionWaitViewModel by viewModels()

    val advisoryName: String by lazy { arguments?.getString("advisoryName") ?: "咨询师名称"}
    /**
     * The value is counted in seconds: it drops by one per 1000 ms delay, and the ignore label
     * shows it with "s". getInt gives 0 for a missing key, so the default of 20 applies only when
     * there are no arguments, and 0 closes the dialog at once.
     */
    val remainMillis: Int by lazy { arguments?.getInt("remainMillis") ?: 20}
    /**
     * Passed unchanged to ignoreInviteConnection; it is empty when there are no arguments.
     */
    val sessionOrderId: String by lazy { arguments?.getString("sessionOrderId") ?: ""}

    /**
     * A plain field set by the caller and not stored in arguments; only the connect tap invokes
     * it.
     */
    var onDismiss: (() -> Unit)? = null
    override fun getGravity(): Int {
        // This is set as a side effect of the gravity query, so back presses and outside taps do
        // not close the dialog.
        isCancelable = false
        return Gravity.CENTER_VERTICAL
    }

    override fun onDialogViewCreated() {
        // The Boolean is forwarded, but onConnectionClosed ignores it and posts DismissEvent for
        // both true and false.
        viewModel.successEvent.observe(this) { onConnectionClosed(it)}
    }

    companion object {
        fun newInstance(advisoryName: String, sessionOrderId: String, remainMillis: Int): InviteConnectionDialog {
            val dialog = InviteConnectionDialog()
            val bundle = Bundle()
            bundle.putString("advisoryName", advisoryName)
            bundle.putString("sessionOrderId", sessionOrderId)
            bundle.putInt("remainMillis", remainMillis)
            dialog.arguments = bundle
            return dialog
        }

    }

    @Composable
    override fun Content() {
       ContentView()
    }

    @Composable
    private fun ContentView() {
        // remember keeps the count across recompositions, and reading countdown.value in the
        // ignore label makes the label recompose on each tick.
        val countdown = remember { mutableIntStateOf(remainMillis) }
        // Keyed on Unit, so the loop starts once when this composable enters and is cancelled when
        // it leaves.
        LaunchedEffect(Unit) {
            if (countdown.value <= 0) {
                dismiss(); return@LaunchedEffect
            }
            delay(1000)
            // Trace for a start of 3: after 1 s the label shows 2, after 2 s it shows 1, and after
            // 3 s the count reaches 0 and the dialog is dismissed. dismissAllowingStateLoss lets
            // the close go through even after state has been saved.
            while (true) { //倒计时
                countdown.value--
                LogUtils.logDebug("InviteConnectionDialog", "${countdown.value} 倒计时结束")
                if (countdown.value <= 0) {
                    dismissAllowingStateLoss()
                    return@LaunchedEffect
                }
                delay(1000)
            }
        }


        Box(modifier = Modifier
            .padding(bottom = 43.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            Image(
                painter = painterResource(R.mipmap.gf), contentDescription = null,
                modifier = Modifier
                    .padding(top = 44.dp)
                    .width(310.dp)
                    .height(355.dp),
                contentScale = ContentScale.FillBounds
            )

            // The column copies the image's 44dp offset and 310×355 size, then adds 162dp more top
            // padding, so the text starts below the upper part of the artwork.
            Column(modifier = Modifier
                .padding(top = 44.dp)
                .width(310.dp)
                .height(355.dp)
                .padding(top = 162.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Names longer than 13 characters keep their first 13 characters plus "...", so a
                // 15-character name shows 13 characters and an ellipsis.
                Text(if (advisoryName.length > 13) advisoryName.substring(0,13) + "..." else advisoryName,
                    color = PlanetTheme.colors.advisoryNameColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text("邀请你上线",
                    modifier = Modifier.padding(top = 12.dp),
                    color = PlanetTheme.colors.inviteTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                )
                // wrapContentHeight after the fixed 54dp height centres the text vertically inside
                // the pill, and clickable comes last so the whole pill is the tap target.
                Text("上麦连线",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .width(252.dp)
                        .height(54.dp)
                        .background(
                            color = PlanetTheme.colors.connectButtonColor,
                            shape = RoundedCornerShape(25.dp)
                        )
                        .wrapContentHeight()
                        .clickable { onInviteClick() },
                    color = PlanetTheme.colors.connectButtonTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )

                val remainSeconds = countdown.value
                Text("忽略(${remainSeconds}s)",
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .width(252.dp)
                        .clickable { onIgnoreClick() },
                    color = PlanetTheme.colors.ignoreTextColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }

            // Drawn last in the Box, so it sits on top of the card at the top centre.
            Image(
                painter = painterResource(R.mipmap.hf), contentDescription = null,
                modifier = Modifier.size(197.dp)
            )
        }

    }

    @Preview
    @Composable
    private fun ContentPreview() {
        ContentView()
    }

    private fun onInviteClick() {
        onDismiss?.invoke()
        EventBus.getDefault().post(DialogEvent.DismissEvent)
    }

    private fun onIgnoreClick() {
        // Nothing closes locally here, and the countdown keeps running until successEvent leads to
        // DismissEvent or the count reaches zero.
        viewModel.ignoreInviteConnection(sessionOrderId)
    }

    private fun onConnectionClosed(successType: Boolean) {
        EventBus.getDefault().post(DialogEvent.DismissEvent)
    }

}
