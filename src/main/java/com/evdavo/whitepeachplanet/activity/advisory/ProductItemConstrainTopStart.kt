/*
 * Constraint block that pins an element to the parent's top-start corner, leaving its size and
 * other edges free.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope

internal object ProductItemConstrainTopStart : (ConstrainScope) -> Unit {
    fun constrainTopStart(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
    }

    override fun invoke(p1: ConstrainScope) = constrainTopStart(p1)
}
