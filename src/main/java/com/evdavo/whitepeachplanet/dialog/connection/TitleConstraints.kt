/*
 * A constraint block that spans the parent vertically and fills the space from the given
 * reference's end to the parent's end, for use as a ConstrainScope lambda.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleConstraints(val reference: ConstrainedLayoutReference) : (ConstrainScope)->Unit{
    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The start edge follows the reference rather than the parent, so the element sits
            // after the reference instead of overlapping it.
            start.linkTo(reference.end)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
