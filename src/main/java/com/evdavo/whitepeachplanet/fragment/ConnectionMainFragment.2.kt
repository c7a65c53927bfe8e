/*
 * Hosts the voice-connection screen. It draws a seat button as a circular avatar with an optional
 * tag, a status image and a badge. Several handlers react to view-model results by showing toasts,
 * dialogs or a countdown, or by finishing the activity. Before leaving, it can move an active room
 * into a floating service, but only once the overlay permission is granted. The view model and
 * astrologerId are the shared state that the room checks compare.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.event.PaySuccessEvent
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.net.utils.GsonUtils

class ConnectionMainFragment : BaseFragment<FragmentConnectionMainBinding>() {

    @JvmField
    var isInvited: Boolean = false

    @Composable
    private fun renderActionButton(
        modifier: Modifier = Modifier,
        addBackground: String? = null,
        avatarStyle: String? = null,
        enableTag: Boolean? = false,
        dynamicImg: Int = R.mipmap.ic_seat_dynamic,
        isMyAvatar: Boolean = false,
        imgGroupAction: () -> Unit = {},
    ) {
        // An empty seat shows the placeholder image instead of the background
        val avatarBaseStyle = if (avatarStyle == null) R.mipmap.ic_seat_empty else addBackground
        // The model can be a drawable resource id or a background string, because AsyncImage
        // accepts either. The current user's own seat always overrides both.
        val avatarModel = if (isMyAvatar) R.mipmap.ic_my_seat_avatar else avatarBaseStyle
        // A null enableTag gives 0, which later suppresses the badge entirely. True and false pick
        // the enabled or disabled badge.
        val badgeImg = when {
            enableTag == null -> 0
            enableTag -> R.mipmap.ic_seat_badge_enabled
            else -> R.mipmap.ic_seat_badge_disabled
        }
        // Empty seats get a separate border colour, so the ring stays visible even though the
        // avatar is only a placeholder.
        val addColor =
            if (avatarStyle == null) PlanetTheme.colors.emptySeatBorder() else PlanetTheme.colors.seatBorder()
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            Box(
                modifier = Modifier
                    .noDoubleClickable {
                        imgGroupAction.invoke()
                    }
                    .height(72.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    contentAlignment = Alignment.BottomCenter
                ) {
                    AsyncImage(
                        model = avatarModel,
                        contentDescription = "",
                        modifier = Modifier
                            .size(66.dp)
                            .border(1.dp, addColor, RoundedCornerShape(50.dp))
                            .padding(2.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(id = R.mipmap.ic_avatar_placeholder),
                        error = painterResource(id = R.mipmap.ic_avatar_placeholder),
                        contentScale = ContentScale.Crop
                    )
                    // The tag shows for both true and false; only null hides it.
                    if (enableTag != null) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_seat_tag),
                            contentDescription = "",
                            modifier = Modifier
                                .width(64.dp)
                                .height(30.dp)
                                .padding(bottom = 1.dp),
                            contentScale = ContentScale.Inside
                        )
                    }
                }
                // Passing 0 hides the image. Alpha 0 on an empty seat keeps its layout space but
                // makes it invisible.
                if (dynamicImg != 0) {
                    Image(
                        painter = painterResource(id = dynamicImg),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 55.dp)
                            .height(20.dp),
                        contentScale = ContentScale.Fit,
                        alpha = if (avatarStyle == null) 0f else 1f
                    )
                }
                // This uses the same empty-seat rule as the status image: the badge is laid out
                // but fully transparent.
                if (badgeImg != 0) {
                    Image(
                        painter = painterResource(id = badgeImg),
                        contentDescription = "",
                        modifier = Modifier.padding(top = 35.dp),
                        alpha = if (avatarStyle == null) 0f else 1f
                    )
                }
            }
        }
    }

    /**
     * Reports whether this screen's astrologer is the one the view model currently tracks.
     */
    private fun isSameAstrologer(): Boolean {
        return astrologerId == viewModel.currentAstrologerId()
    }

    private fun startVoiceRoom(userId: Long? = null) {
        // Without the overlay permission, this opens the system settings page for this package and
        // returns without finishing, so the caller must invoke it again after the user grants it.
        if (Settings.canDrawOverlays(requireContext())) {
            // The service starts only when a room is connected. The room is passed as JSON along
            // with the session, and isRunning is set afterwards.
            viewModel.connectedRoom()?.let { connectedRoom ->
                requireContext().startService(
                    Intent(
                        requireContext(),
                        VoiceConnectionService::class.java
                    ).putExtra(
                        "connection_bundle",
                        VoiceConnectionBundle(
                            connectionRoom = GsonUtils.toJson(connectedRoom),
                            roomSession = viewModel.roomSession()
                        )
                    )
                )
                VoiceConnectionService.isRunning = true
            }
            // The activity finishes in both branches, even when no room was connected. When a user
            // id is given, the finish happens in the jump's callback.
            if (userId != null) {
                PageJumpHelper.jumpToUser(userId, {requireActivity().finish()}) { }
            } else {
                requireActivity().finish()
            }
        } else {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )
            )
        }
    }

    private fun onCountdownChanged(remainDownCount: Int?) {
        // Null counts are ignored, so the countdown keeps its last value.
        remainDownCount?.let { count ->
            updateCountdown(count)
        }
    }

    private fun isAstrologerRoomMatch(): Boolean {
        // This is true if either id matches. For example, if the current id is "7", astrologerId
        // is "9" and the room's astrologerUserId is 9, then "9" matches and the result is true.
        // With no connected room, only the current-id comparison can succeed.
        return !(viewModel.currentAstrologerId() != astrologerId && viewModel.connectedRoom()?.astrologerUserId?.toString() != astrologerId)
    }

    private fun onFinishResult(finishResult: Pair<Boolean, String>) {
        val (finish, message) = finishResult
        // The message and finish flag act independently, so a result can toast without finishing,
        // finish silently, or do both.
        if (message.isNotEmpty()) {
            showToast(message)
        }
        if (finish) {
            requireActivity().finish()
        }
    }

    private fun onUserSeatUpdate(newData: Pair<Boolean, Any>?) {
        if (newData != null) {
            // This falls back to false when there is no seat or no guest user id, so the dialog
            // then treats the seat as someone else's.
            val isMe = viewModel.userSeat().value?.let { seat ->
                LoginUtils.isCurrentUser(seat.guestData?.userId)
            } ?: false
            // The second argument is true when the seat does not belong to the logged-in user.
            showPayDetailsDialog(newData.first, !isMe)
        }
    }

    private fun onPaySuccess(evt: PaySuccessEvent) {
        showRechargeDialog(evt)
    }

    private fun onConfirmMicRequest(evt: Unit) {
        // The dialog asks the user to confirm going on the mic. confirmConnection runs only from
        // the confirm action, never on dismissal.
        showConfirmDialog(
            message = "是否确认上麦连线?",
            actionText = "确认",
            contentColorId = R.color.dialog_confirm
        ) {
            viewModel.confirmConnection()
        }
    }
}
