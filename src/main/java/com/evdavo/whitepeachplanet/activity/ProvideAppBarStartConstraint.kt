/*
 * Acts as a ConstrainScope lambda that links only the item's start to its parent's start, with no
 * other anchors.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.constraintlayout.compose.ConstrainScope

internal object ProvideAppBarStartConstraint : Function1<ConstrainScope, Unit> {
    fun constrainToParentStart(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
    }

    override fun invoke(p1: ConstrainScope) {
        constrainToParentStart(p1)
    }
}
