/*
 * Links all four edges of a ConstraintLayout element to the matching parent edges, so it is
 * bounded by the parent both horizontally and vertically.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.constraintlayout.compose.ConstrainScope

object DialogTitleFullConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
