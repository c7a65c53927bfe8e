/*
 * Runs the in-call screen of a connection. Compose draws the anonymous-call tip, the bottom action
 * row with its chat box, and a countdown. Keyboard height changes pad the input bar. Invite,
 * end-confirm and pay-details dialogs hand the user's choice back to the shared viewModel, which
 * also supplies the current room through voiceRoom(). The two dialog fields let a new pay-details
 * dialog replace the ones already on screen.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPayDetailsDialog
import com.evdavo.whitepeachplanet.dialog.connection.InviteConnectionDialog
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.singleClickable

class ConnectionMainFragment : BaseFragment<FragmentConnectionMainBinding>(false) {

    /**
     * Last soft-keyboard height in pixels stored by onKeyboardHeightChanged; it is zero whenever
     * the keyboard is reported hidden.
     */
    private var keyboardHeight = 0
    private var isKeyboardVisible = false

    /**
     * Kept so showPayDetailsDialog can dismiss an earlier instance before showing a new one.
     */
    private var payDetailsDialog: ConnectionPayDetailsDialog? = null
    private var rechargeDialog: RechargeDialogFragment? = null

    /**
     * The default of true lets the preview render the tip; passing false returns before anything
     * is emitted.
     */
    @Preview
    @Composable
    private fun renderAnonymousTip(isAnonymous: Boolean = true) {
        if (!isAnonymous) return
        // The 15dp corner radius is more than half of the 26dp height, so both ends of the pill
        // are fully round.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp)
                .height(26.dp)
                .background(PlanetTheme.color.tipBackground, RoundedCornerShape(15.dp))
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = com.evdavo.biz.R.mipmap.D1),
                contentDescription = null,
                modifier = Modifier
                    .background(
                        PlanetTheme.color.tipIconBackground,
                        CircleShape
                    )
                    .size(16.dp)
            )
            Text(
                modifier = Modifier.padding(start = 5.dp), text = "当前连线为1v1匿名连线 其他用户静音中...",
                color = PlanetTheme.color.tipText,
                fontSize = 12.sp,
                lineHeight = 12.sp
            )
        }
    }

    // Moves the input bar above the soft keyboard
    private fun onKeyboardHeightChanged(height: Int) {
        with(binding) {
            // A negative report such as -12 is clamped to 0, so the padding is never negative and
            // the keyboard counts as hidden.
            val imeHeight = height.coerceAtLeast(0)
            keyboardHeight = imeHeight
            isKeyboardVisible = imeHeight > 0
            // The bottom padding equals the keyboard height, which lifts the input bar's content
            // above the keyboard.
            llInput.setPadding(0, 0, 0, imeHeight)
        }
    }

    /**
     * Example: an event 7.4 s old gives 7400 / 1000 = 7 and a countdown of 13. An event 25 s old
     * is clamped to 20 and gives 0. A timestamp in the future is clamped to 0 and gives the full
     * 20.
     */
    private fun showInviteDialog(eventTimeMillis: Long, sessionOrderId: String) {
        // Seconds left of the 20-second invite window
        val countdown = 20 - ((System.currentTimeMillis() - eventTimeMillis) / 1000).coerceIn(
            0L,
            20L
        )
        // At zero the window has passed, so no dialog is shown.
        if (countdown > 0) {
            // Without a room the nickname falls back to an empty string.
            val dialog = InviteConnectionDialog.newInstance(
                viewModel.voiceRoom()?.astrologerNickName ?: "",
                sessionOrderId,
                countdown.toInt()
            )
            dialog.setOnAcceptListener {
                viewModel.acceptInvite()
            }
            dialog.showDialog(childFragmentManager)
        }
    }

    private fun isCurrentAstrologer(): Boolean {
        // With no room the left side is null, so the result is true only if getAstrologerId() is
        // null as well.
        return viewModel.voiceRoom()?.astrologerUserId?.toString() == getAstrologerId()
    }

    private fun connectionBundleArgument(): String {
        // The default value covers a missing key, and the elvis operator covers missing arguments.
        return arguments?.getString("connection_bundle", "") ?: ""
    }

    @Composable
    private fun renderConnectionActions(
        actionState: List<AnchorConnectActionEnums>,
        countdown: Int
    ) {
        // The countdown is emitted after the row, so the Box draws it on top at the top-start
        // corner.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // SpaceBetween places the chat view at the left edge and the anchor actions at the
            // right, aligned to the bottom.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                ChatRoomView()
                renderAnchorActions(actionState)
            }
            drawCountdown(countdown)

        }
    }

    @Composable
    private fun RowScope.ChatRoomView() {
        // weight(1f) gives this row whatever width the anchor actions leave free, and the 40dp end
        // padding keeps a gap before them.
        Row(
            modifier = Modifier.weight(1f).padding(end = 40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {


            // The button only calls focusInput; typing happens in the bound input bar.
            Button(
                onClick = { focusInput() }, modifier = Modifier
                    .weight(1f)
                    .height(32.dp),
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = PlanetTheme.color.inputBackground
                ),
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                Text(text = "说点什么...", fontSize = 12.sp)
            }

            Image(
                painter = painterResource(id = R.mipmap.a9),
                contentDescription = "",
                modifier = Modifier.singleClickable {

                    // Posts the room id, or 0L when there is no room, paired with false.
                    viewModel.roomActionEvent().postValue(Pair(viewModel.voiceRoom()?.roomId ?: 0L, false))
                }
            )
        }
    }



    private fun showEndConfirmDialog() {
        // endConnection runs only when the user confirms the dialog.
        showSecondSureDialog(
            "是否确认结束连线？",
            "确定",
            R.color.d
        ) { viewModel.endConnection() }
    }

    private fun showPayDetailsDialog(isAnonymous: Boolean, isShowConnectionWaitDialog: Boolean) {
        // When there is no room, the method returns before any dialog is dismissed or shown.
        val roomInfo = viewModel.voiceRoom() ?: return
        // dismissNow() runs on both held dialogs before the field is replaced, and rechargeDialog is not
        // reassigned here.
        payDetailsDialog?.dismissNow()
        rechargeDialog?.dismissNow()
        payDetailsDialog =
            ConnectionPayDetailsDialog.newInstance(
                roomInfo.roomId,
                if (isAnonymous) 1 else 0,
                isShowConnectionWaitDialog,
                roomInfo.astrologerUserId
            )
        payDetailsDialog?.showDialog(childFragmentManager)
    }
}
