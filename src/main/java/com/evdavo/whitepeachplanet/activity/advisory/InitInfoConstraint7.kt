/*
 * Constraint block that places a child in the band between 16dp below firstRef and 12dp above the
 * parent's bottom. Horizontally it runs from 12dp inside the parent's start to 10dp before
 * secondRef's start.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class InitInfoConstraint7(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(firstRef.bottom, margin = 16.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 12.dp)
        scope.start.linkTo(scope.parent.start, margin = 12.dp)
        scope.end.linkTo(secondRef.start, margin = 10.dp)
        // Only the width fills its constraints, so it equals the start-to-secondRef span. The
        // height keeps its default, so the top and bottom links center the child vertically within
        // the band.
        scope.width = Dimension.fillToConstraints
    }
}
