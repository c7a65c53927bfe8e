package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the guest seat with a single start link to the timer's end anchor.
 */
class UserConnectionViewConstrainBelowAnchor(
    private val timerRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start
            .linkTo(timerRef.end)
    }
}
