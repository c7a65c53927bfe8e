/*
 * Constraint block that matches firstRef's vertical span and fills the horizontal space from
 * firstRef's end to 10dp before secondRef's start.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class InitInfoConstraint9(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(firstRef.top)
        scope.bottom.linkTo(firstRef.bottom)
        scope.start.linkTo(firstRef.end)
        scope.end.linkTo(secondRef.start, margin = 10.dp)
        scope.width =Dimension.fillToConstraints
        // With fillToConstraints on both axes, the height equals firstRef's height and the width
        // equals the gap, so the child sits level beside firstRef.
        scope.height = Dimension.fillToConstraints
    }
}
