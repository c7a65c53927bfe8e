/*
 * Constraint block for the name row, built from the price reference: its top and bottom match the
 * price row, and horizontally it runs from the parent's start to the price's start.
 */
package com.evdavo.whitepeachplanet.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProductItemNameConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(this@ProductItemNameConstraints.reference.top)
            bottom.linkTo(this@ProductItemNameConstraints.reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(this@ProductItemNameConstraints.reference.start)
            width = Dimension.wrapContent
            // fillToConstraints makes the row exactly as tall as the price row between the two
            // vertical links.
            height = Dimension.fillToConstraints
        }
    }
}
