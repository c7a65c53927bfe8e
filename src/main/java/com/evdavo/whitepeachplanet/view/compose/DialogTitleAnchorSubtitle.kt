/*
 * Constrains a composable's end, top and bottom to its parent and leaves start free, so it sits
 * against the parent's end and is centered vertically at the default bias.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object DialogTitleAnchorSubtitle : Function1<ConstrainScope, Unit> {
    public fun anchorSubtitle(constrainScope: ConstrainScope):
            Unit {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        return constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    /**
     * Forwards to anchorSubtitle so the object can serve as a constraint lambda.
     */
    public override fun invoke(constrainScope: ConstrainScope): Unit {
        return anchorSubtitle(constrainScope)
    }
}
