/*
 * Constraint block for the anchor's nickname label: its top sits on the timer's bottom, and
 * linking both start and end to the anchor seat centers it under that seat.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class UserConnectionViewConstrainNicknameAnchor(
    private val timerRef: ConstrainedLayoutReference,
    private val anchorSeatRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(timerRef.bottom)
        constraints.start
            .linkTo(anchorSeatRef.start)
        constraints.end
            .linkTo(anchorSeatRef.end)
    }
}
