/*
 * Constraint object for the price row: it is aligned to the parent's end and placed 10.dp below
 * the parent's top, with no start or bottom link set.
 */
package com.evdavo.whitepeachplanet.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ProductItemPriceConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top, margin = 10.dp)
            width = Dimension.fillToConstraints
        }
    }
}
