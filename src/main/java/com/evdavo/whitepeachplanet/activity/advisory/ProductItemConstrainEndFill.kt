/*
 * Constraint block that puts an element against the parent's end and vertically between the
 * reference's top and bottom.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProductItemConstrainEndFill(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun constrainEndFill(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(reference.top)
        it.bottom.linkTo(reference.bottom)
        // With no start link, wrapContent lets the element keep its own width instead of
        // stretching toward the reference.
        it.width = Dimension.wrapContent
    }

    override fun invoke(p1: ConstrainScope) = constrainEndFill(p1)
}
