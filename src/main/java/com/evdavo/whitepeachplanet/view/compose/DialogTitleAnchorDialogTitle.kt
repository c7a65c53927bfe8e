/*
 * Provides a ConstraintLayout constraint block that pins all four edges of a composable to its
 * parent, which centers it both ways at the default bias.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object DialogTitleAnchorDialogTitle : Function1<ConstrainScope, Unit> {
    public fun anchorDialogTitle(constrainScope: ConstrainScope):
            Unit {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        return constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    /**
     * Lets the object be passed wherever a ConstrainScope lambda is expected, such as constrainAs,
     * and only forwards to anchorDialogTitle.
     */
    public override fun invoke(constrainScope: ConstrainScope): Unit {
        return anchorDialogTitle(constrainScope)
    }
}
