/*
 * Constraint block that anchors a child to the parent's top-end corner and wraps its width.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class InitInfoConstraint5(
    private val tagExpanded: MutableState<Boolean>
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        // The top margin follows the tagExpanded flag: 8dp when it is true, 10dp when it is false.
        scope.top.linkTo(scope.parent.top, margin = (if (tagExpanded.value) 8 else 10).dp)
        scope.width= Dimension.wrapContent
    }
}
