/*
 * Builds the connection header inside a ConstraintLayout scope: the anchor seat on the left, a
 * status bar centred in the parent, the guest seat on the right, and a shortened name under each
 * seat. The fragment's own composables draw the seats and the bar, and seat clicks go to its view
 * model as LEFT or RIGHT. On every composition the scope is reset and given five new references.
 * The suppression lets this code use the scope's internal helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evdavo.whitepeachplanet.model.entity.connection.AnchorData
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.enums.SeatType
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.compose.PlanetTheme

class UserConnectionContentLambda(
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val fragment: ConnectionMainFragment,
    private val guest: GuestData?,
    private val anchorSelected: Boolean,
    private val guestSelected: Boolean,
    private val anchorData: AnchorData?,
    private val statusText: String,
) {
    @Composable
    fun content() {
        with(scope) {
            // Read before reset so that the end of content() can tell whether this pass changed
            // the constraint helpers.
            val previousHelpersHashCode = helpersHashCode
            // Clears the previous composition's constraints, so all five references are created
            // again and each one is constrained anew.
            reset()
            val refResult = createRefs()
            val component1 = refResult.component1()
            val component2 = refResult.component2()
            val component3 = refResult.component3()
            val component4 = refResult.component4()
            val component5 = refResult.component5()

            // True when the current user is seated or is this guest; both the status bar and the
            // guest seat receive it.
            val isInConnection = ConnectionMainFragment.viewModelOf(fragment).seatState().isSeated() || LoginUtils.isCurrentUser(guest?.userId)
            // Null instead of the flag unless the current user is seated; in the same way, the
            // guest's state below is passed only when that guest is the current user.
            val anchorSelectedState: Boolean? = if (ConnectionMainFragment.viewModelOf(fragment).seatState().isSeated()) anchorSelected else null
            val guestSelectedState: Boolean? = if (LoginUtils.isCurrentUser(guest?.userId)) guestSelected else null
            val isGuestAnonymous = guest?.isAnonymous ?: false
            // 左侧主播
            fragment.run {
                userSeatView(
                    modifier = Modifier.constrainAs(component1) {
                        // Only the end is pinned, to the bar's start, so the anchor seat sits just
                        // left of the centred bar.
                        end.linkTo(component2.start)
                    }.padding(horizontal = 20.dp),
                    anchorData = anchorData ?: ConnectionMainFragment.userSeatOf(fragment)?.anchorData,
                    isSelected = anchorSelectedState,
                    onSeatClick = { ConnectionMainFragment.viewModelOf(fragment).onSeatSelected(SeatType.LEFT) }
                )
            }
            // 中间连线区域
            fragment.run {
                connectionStatusBar(
                    modifier = Modifier.constrainAs(component2) {
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    },
                    isConnected = guest != null,
                    isInConnection = isInConnection,
                    statusText = statusText,
                )
            }
            // 右侧嘉宾
            fragment.run {
                guestSeat(
                    modifier = Modifier.constrainAs(component3) {
                        start.linkTo(component2.end)
                    }.padding(horizontal = 20.dp),
                    guest = guest,
                    isSelected = guestSelectedState,
                    isInConnection = isInConnection,
                    isGuestAnonymous = isGuestAnonymous,
                    onGuestSelect = { ConnectionMainFragment.viewModelOf(fragment).onSeatSelected(SeatType.RIGHT) }
                )
            }
            // 主播名字
            val nameColor1 =
                if (anchorData?.anchorNickName.isNullOrEmpty()) PlanetTheme.colors.mutedText else PlanetTheme.colors.accentText
            // A null nickname shows the placeholder, while an empty one is shown as empty text;
            // both get the muted colour above.
            val nameStr1 = anchorData?.anchorNickName ?: "等待解惑"
            val maxLength1 = 8
            // Names longer than eight characters are cut: a ten-character name becomes its first
            // eight characters plus an ellipsis, which is eleven characters, and a name of exactly
            // eight characters is kept whole.
            val displayName1 = if (nameStr1.length > maxLength1) {
                nameStr1.take(maxLength1) + "..."
            } else {
                nameStr1
            }
            Text(
                text = displayName1,
                color = nameColor1,
                fontSize = 12.sp,
                modifier = Modifier
                    .constrainAs(component4) {
                        // Placed below the status bar and centred under the anchor seat, because
                        // both horizontal edges are linked to that seat.
                        top.linkTo(component2.bottom)
                        start.linkTo(component1.start)
                        end.linkTo(component1.end)
                    }
                    .padding(top = 4.dp)
            )
            // 嘉宾名字
            val nameColor2 =
                if (guest?.guestNickName.isNullOrEmpty()) PlanetTheme.colors.mutedText else PlanetTheme.colors.accentText
            // An anonymous guest always shows the anonymous label, but the colour still follows
            // guestNickName, so an anonymous guest who has a nickname is drawn in the accent
            // colour.
            val nameStr2 = when {
                isGuestAnonymous -> "匿名用户"
                else -> guest?.guestNickName ?: "等待解惑"
            }
            val maxLength2 = 8
            val displayName2 = if (nameStr2.length > maxLength2) {
                nameStr2.take(maxLength2) + "..."
            } else {
                nameStr2
            }
            Text(
                text = displayName2,
                color = nameColor2,
                fontSize = 12.sp,
                modifier = Modifier
                    .constrainAs(component5) {
                        top.linkTo(component2.bottom)
                        start.linkTo(component3.start)
                        end.linkTo(component3.end)
                    }
                    .padding(top = 4.dp)
            )

            // Calls the owner only when this pass changed the helpers, so a recomposition with the
            // same constraints asks for no new layout.
            if (helpersHashCode != previousHelpersHashCode) {
                onLayoutChanged()
            }
        }
    }
}
