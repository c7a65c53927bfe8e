/*
 * Lays out an anchor seat, a call-duration row and a guest seat inside a caller-supplied
 * ConstraintLayout scope, with each seat's nickname shown below it. It reads the current user's
 * role from the activity's vm to decide which seat flags to pass and whether the viewer counts as
 * a participant. Clicking the anchor seat sets the ANCHOR role, and clicking the guest seat calls
 * endSession. The scope's helpers hash is captured before reset and compared after all constraints
 * are built, so onChanged fires only when the helper constraints differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evdavo.whitepeachplanet.model.entity.connection.AnchorData
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Renders one anchor and one guest seat inside the connection layout.
 */
class UserConnectionContent(
    private val scope: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val activity: ConnectionMainActivity,
    private val guest: GuestData?,
    private val anchorFlag: Boolean,
    private val guestFlag: Boolean,
    private val anchor: AnchorData?,
    private val timeText: String,
) {
    /** Renders both seats and their display names. */
    @Composable
    fun composeUserConnection() {
        // 记录重置前的辅助约束哈希, 用于结束时比较
        val previousHelpersHashCode = scope.helpersHashCode
        // Reset must follow reading helpersHashCode, because the saved value has to describe the
        // previous composition for the final comparison.
        scope.reset()

        with(scope) {
            val (connectImg, connectTimeRow, guestHeaderImg, userName, guestName) = createRefs()

            // 判断当前用户身份
            val currentRole = activity.vm.getUserRole()
            // An anchor always counts as a participant; anyone else counts only if isCurrentUser
            // accepts the guest's userId, and this result feeds both the time row's isAnchor and
            // the guest seat's isCurrentUser.
            val isPlayer = if (currentRole.isAnchor) true else LoginUtils.isCurrentUser(guest?.userId)
            val isAnchor = activity.vm.getUserRole().isAnchor
            // Each seat flag reaches only the user who owns that seat; for example, a guest viewer
            // gets anchorInThisSeat = null whatever anchorFlag holds.
            val anchorInThisSeat = if (isAnchor) anchorFlag else null
            val guestInThisSeat = if (LoginUtils.isCurrentUser(guest?.userId)) guestFlag else null

            with(activity) {
                callAnchorSeat(
                    modifier = Modifier
                        .constrainAs(connectImg) {
                            // The anchor seat ends where the time row starts, the guest seat
                            // starts where it ends, and the row itself is centred in the parent.
                            end.linkTo(connectTimeRow.start)
                        }
                        .padding(horizontal = 20.dp),
                    anchor = anchor,
                    anchorInThisSeat = anchorInThisSeat
                ) {
                    vm.setRole(VoiceConnectionRole.ANCHOR)
                }

                ConnectTimeRow(
                    modifier = Modifier.constrainAs(connectTimeRow) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    isConnectStarted = guest != null,
                    isAnchor = isPlayer,
                    duration = timeText
                )

                callGuestSeat(
                    modifier = Modifier
                        .constrainAs(guestHeaderImg) {
                            start.linkTo(connectTimeRow.end)
                        }
                        .padding(horizontal = 20.dp),
                    guest = guest,
                    guestInThisSeat = guestInThisSeat,
                    isCurrentUser = isPlayer
                ) {
                    vm.endSession()
                }
            }

            // 昵称超过 8 个字符时截断
            var anchorName = anchor?.anchorNickName ?: "等待解惑"
            // For example, a 10-character name "ABCDEFGHIJ" becomes "ABCDEFGH...", while a name of
            // exactly 8 characters is left unchanged.
            if (anchorName.length > 8) anchorName = anchorName.take(8) + "..."

            // Highlight colour marks a null or empty nickname; an empty but non-null nickname
            // shows as empty text, not the placeholder.
            Text(
                text = anchorName,
                modifier = Modifier
                    .constrainAs(userName) {
                        top.linkTo(connectTimeRow.bottom)
                        start.linkTo(connectImg.start)
                        end.linkTo(connectImg.end)
                    }
                    .padding(top = 4.dp),
                color = if (anchor?.anchorNickName.isNullOrEmpty())
                    PlanetTheme.getColors().highlightText else PlanetTheme.getColors().primaryText,
                fontSize = 12.sp
            )

            // The guest name follows the same placeholder, 8-character truncation and colour rules
            // as the anchor name.
            var guestNameText = guest?.guestNickName ?: "等待解惑"
            if (guestNameText.length > 8) guestNameText = guestNameText.take(8) + "..."

            Text(
                text = guestNameText,
                modifier = Modifier
                    .constrainAs(guestName) {
                        top.linkTo(connectTimeRow.bottom)
                        start.linkTo(guestHeaderImg.start)
                        end.linkTo(guestHeaderImg.end)
                    }
                    .padding(top = 4.dp),
                color = if (guest?.guestNickName.isNullOrEmpty())
                    PlanetTheme.getColors().highlightText else PlanetTheme.getColors().primaryText,
                fontSize = 12.sp
            )

            // 辅助约束变化时通知重新测量
            if (helpersHashCode != previousHelpersHashCode) onChanged()
        }
    }
}
