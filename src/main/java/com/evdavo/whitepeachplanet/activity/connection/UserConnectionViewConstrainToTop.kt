package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the anchor seat by linking its end anchor to the timer's start anchor.
 */
class UserConnectionViewConstrainToTop(
    private val timerRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.end.linkTo(timerRef.start)
    }
}
