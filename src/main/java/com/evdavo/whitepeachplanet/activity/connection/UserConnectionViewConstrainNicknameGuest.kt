/*
 * Constraint block for the guest's nickname label: its top sits on the timer's bottom, and linking
 * both start and end to the guest seat centers it under that seat.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class UserConnectionViewConstrainNicknameGuest(
    private val timerRef: ConstrainedLayoutReference,
    private val guestSeatRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(timerRef.bottom)
        constraints.start
            .linkTo(guestSeatRef.start)
        constraints.end
            .linkTo(guestSeatRef.end)
    }
}
