/*
 * Constraint block for a label that starts at the reference's end and runs to the parent's end,
 * inset 3dp from top, bottom and end.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProductItemConstrainLabel(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun constrainLabel(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, 3.dp)
        it.bottom.linkTo(it.parent.bottom, 3.dp)
        it.start.linkTo(reference.end)
        it.end.linkTo(it.parent.end, 3.dp)
        // fillToConstraints makes the width the span from the reference's end to 3dp short of the
        // parent end, so long text wraps there.
        it.width = Dimension.fillToConstraints
        it.height = Dimension.wrapContent
    }

    override fun invoke(p1: ConstrainScope) = constrainLabel(p1)
}
