/*
 * Constraint block that lines an element's bottom up with the given reference's bottom and starts
 * it right at that reference's end.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ProductItemConstrainBottomStart(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun constrainBottomStart(it: ConstrainScope) {
        it.bottom.linkTo(reference.bottom)
        it.start.linkTo(reference.end)
    }

    override fun invoke(p1: ConstrainScope) = constrainBottomStart(p1)
}
