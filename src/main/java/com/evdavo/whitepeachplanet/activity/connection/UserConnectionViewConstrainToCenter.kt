/*
 * Stateless constraint block that ties both horizontal edges to the parent, centering an element
 * horizontally with no vertical link.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope

object UserConnectionViewConstrainToCenter : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start
            .linkTo(constraints.parent.start)
        constraints.end
            .linkTo(constraints.parent.end)
    }
}
