/*
 * Holds one constraint that ties a composable's start edge to its parent's start. Its vertical
 * position and end edge are left for other constraints or defaults to decide.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object DialogTitleAnchorToParent : Function1<ConstrainScope, Unit> {
    public fun anchorToParent(constrainScope: ConstrainScope):
            Unit {
        return constrainScope.start.linkTo(constrainScope.parent.start)
    }

    public override fun invoke(constrainScope: ConstrainScope): Unit {
        return anchorToParent(constrainScope)
    }
}
