/*
 * Constraint block for a ConstraintLayout child that spans secondRef's full height and fills the
 * horizontal gap between firstRef's end and a point 12dp before the parent's end.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class InitInfoConstraint11(
    private val secondRef: ConstrainedLayoutReference,
    private val firstRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(secondRef.top)
        scope.bottom.linkTo(secondRef.bottom)
        scope.start.linkTo(firstRef.end)
        scope.end.linkTo(scope.parent.end, margin = 12.dp)
        // fillToConstraints makes both sizes equal the spans between the linked anchors rather
        // than the content size.
        scope.width =Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
