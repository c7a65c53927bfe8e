/*
 * Constraint block that puts an element 8dp below the reference and spans it across the parent.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProductItemConstrainSpacedEnd(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun constrainSpacedEnd(it: ConstrainScope) {
        it.top.linkTo(reference.bottom, 8.dp)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        // The width comes from the start and end links to the parent, not from the content, so it
        // always matches the parent's width.
        it.width = Dimension.fillToConstraints
    }

    override fun invoke(p1: ConstrainScope) = constrainSpacedEnd(p1)
}
