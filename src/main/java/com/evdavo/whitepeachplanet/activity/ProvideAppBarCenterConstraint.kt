package com.evdavo.whitepeachplanet.activity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ProvideAppBarCenterConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        constrainToReferenceEdges(p1)
    }

    /**
     * Same first link as the start constraint, plus one more to x() and two to the reference.
     */
    fun constrainToReferenceEdges(constrainAs: ConstrainScope) {
        constrainAs.F().linkTo(constrainAs.x().l())
        constrainAs.t().linkTo(constrainAs.x().i())
        constrainAs.H().linkTo(reference.n())
        constrainAs.s().linkTo(reference.g())
    }
}
