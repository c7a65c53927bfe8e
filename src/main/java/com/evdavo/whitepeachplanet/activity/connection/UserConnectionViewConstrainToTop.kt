package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the anchor seat by linking its t() anchor to the timer's l() anchor.
 */
class UserConnectionViewConstrainToTop(
    private val timerRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.t().linkTo(timerRef.l())
    }
}
