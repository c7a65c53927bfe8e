package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the guest seat with a single F() link to the timer's i() anchor.
 */
class UserConnectionViewConstrainBelowAnchor(
    private val timerRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.F()
            .linkTo(timerRef.i())
    }
}
