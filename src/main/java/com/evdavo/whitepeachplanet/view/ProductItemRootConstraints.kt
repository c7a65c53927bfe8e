/*
 * Constraint object that centres an element in its parent with a 2.dp inset on every side.
 */
package com.evdavo.whitepeachplanet.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ProductItemRootConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top, margin = 2.dp)
            bottom.linkTo(parent.bottom, margin = 2.dp)
            start.linkTo(parent.start, margin = 2.dp)
            end.linkTo(parent.end, margin = 2.dp)

            // Both dimensions wrap content, so the opposing links on each axis centre the element
            // instead of stretching it to the parent.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }

}
