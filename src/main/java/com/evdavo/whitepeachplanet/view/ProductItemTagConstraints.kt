/*
 * Constraint object that places the tag at the parent's end, 12.dp above its bottom, and leaves
 * its size at the library default.
 */
package com.evdavo.whitepeachplanet.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ProductItemTagConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, 12.dp)
        }
    }

}
