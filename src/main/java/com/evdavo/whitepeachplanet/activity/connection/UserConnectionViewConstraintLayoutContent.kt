/*
 * Fills a two-seat connection ConstraintLayout: the anchor seat, a centered timer and the guest
 * seat in one row, with each nickname label below the timer and centered on its seat. The layout
 * runs an instance as its content on each pass. It recreates the refs, leaves seat and timer
 * drawing to activity methods, and sends seat clicks to the left and right selection callbacks.
 * The suppressions allow calls to scope members that the library keeps internal.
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
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * scope is the layout scope that gets filled, and onLayoutChanged runs when the helper constraints
 * differ; a null anchor or guest falls back to placeholder names.
 */
class UserConnectionViewConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val activity: ConnectionMainOldActivity,
    private val guest: GuestData?,
    private val anchorFlag: Boolean,
    private val guestFlag: Boolean,
    private val anchor: AnchorData?,
    private val timerText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Saved before reset() so the check at the end compares this pass's helpers hash with the
        // previous one.
        val changed = scope.helpersHashCode
        scope.reset()
        val (anchorSeatRef, timerRef, guestSeatRef, anchorNameRef, guestNameRef) = scope.createRefs()

        // True when the current user holds the anchor role or is the guest; both the timer and the
        // guest seat receive it.
        val ownerFlag = ConnectionMainOldActivity.viewModelOf(activity).connectionRole.isAnchor
                || LoginUtils.isCurrentUser(guest?.userId)

        // Each seat's flag is only passed on to the user who owns that seat
        val anchorFlag0 = if (ConnectionMainOldActivity.viewModelOf(activity).connectionRole.isAnchor) {
            anchorFlag
        } else {
            null
        }
        val guestFlag1 = if (LoginUtils.isCurrentUser(guest?.userId)) {
            guestFlag
        } else {
            null
        }

        val isAnonymous = guest?.isAnonymous ?: false

        // Tying the anchor seat's end to the timer's start places it left of the timer; a click
        // selects SeatType.LEFT.
        activity.recomposeAnchorSeatAlt(
            modifier = with(scope) {
                Modifier.constrainAs(anchorSeatRef, UserConnectionViewConstrainToTop(timerRef))
            }
                .padding(horizontal = 20.dp),
            anchorData = anchor,
            localAnchorFlag = anchorFlag0,
            onClick = UserConnectionViewSelectLeftSeat(activity)
        )
        activity.renderTimer(
            modifier = with(scope) {
                Modifier.constrainAs(timerRef, UserConnectionViewConstrainToCenter)
            },
            hasGuestData = guest != null,
            ownerFlag = ownerFlag,
            timerText = timerText
        )
        // Mirrors the anchor seat on the timer's right side; a click selects SeatType.RIGHT.
        activity.recomposeGuestSeatAlt(
            modifier = with(scope) {
                Modifier.constrainAs(guestSeatRef, UserConnectionViewConstrainBelowAnchor(timerRef))
            }
                .padding(horizontal = 20.dp),
            guestData = guest,
            localGuestFlag = guestFlag1,
            ownerFlag = ownerFlag,
            isAnonymous = isAnonymous,
            onClick = UserConnectionViewSelectRightSeat(activity)
        )
        val anchorName = anchor?.anchorNickName
        // Uses the hint color when the nickname is null or empty; an empty non-null nickname shows
        // as empty text, because only null falls back to the placeholder.
        val anchorNameColor = if (anchorName?.isNotEmpty() == true) {
            PlanetTheme.colors.textPrimary
        } else {
            PlanetTheme.colors.textHint
        }
        // Cuts names longer than 8 characters: a 10-character name becomes its first 8 plus "...",
        // so 11 characters, while an 8-character name stays whole.
        val anchorDisplayName = (anchor?.anchorNickName ?: "等待解惑")
            .let {
                if (it.length > 8) {
                    it.take(8) + "..."
                } else {
                    it
                }
            }
        Text(
            modifier = with(scope) {
                Modifier.constrainAs(anchorNameRef, UserConnectionViewConstrainNicknameAnchor(timerRef, anchorSeatRef))
            }
                .padding(top = 4.dp),
            text = anchorDisplayName,
            color = anchorNameColor,
            fontSize = 12.sp
        )
        val guestName = guest?.guestNickName
        val guestNameColor = if (guestName?.isNotEmpty() == true) {
            PlanetTheme.colors.textPrimary
        } else {
            PlanetTheme.colors.textHint
        }
        val guestDisplayName = (guest?.guestNickName ?: "等待解惑")
            .let {
                if (it.length > 8) {
                    it.take(8) + "..."
                } else {
                    it
                }
            }.let {
                // Anonymous guests always show the anonymous label, which replaces even a
                // truncated name, while the color still follows the real nickname.
                if (isAnonymous) {
                    "匿名用户"
                } else {
                    it
                }
            }
        Text(
            modifier = with(scope) {
                Modifier.constrainAs(guestNameRef, UserConnectionViewConstrainNicknameGuest(timerRef, guestSeatRef))
            }
                .padding(top = 4.dp),
            text = guestDisplayName,
            color = guestNameColor,
            fontSize = 12.sp
        )

        // Helper constraints changed during this pass, so the layout has to be measured again
        if (scope.helpersHashCode != changed) {
            onLayoutChanged()
        }
    }
}
