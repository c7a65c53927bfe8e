/*
 * Constraint block that pins an element's top and bottom to the parent and its start to the
 * parent's start, leaving the end free.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope

internal object ProductItemAnchorParentEdges : (ConstrainScope) -> Unit {
    fun anchorToParentEdges(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(it.parent.start)
    }

    override fun invoke(p1: ConstrainScope) = anchorToParentEdges(p1)
}
