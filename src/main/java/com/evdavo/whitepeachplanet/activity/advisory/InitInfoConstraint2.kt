/*
 * Constraint block that pins a child 12dp from the parent's top and start, with its width
 * stretched to stop 110dp short of the parent's end.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object InitInfoConstraint2 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 12.dp)
        scope.start.linkTo(scope.parent.start, margin = 12.dp)
        scope.end.linkTo(scope.parent.end, margin = 110.dp)
        scope.width =Dimension.fillToConstraints
    }
}
