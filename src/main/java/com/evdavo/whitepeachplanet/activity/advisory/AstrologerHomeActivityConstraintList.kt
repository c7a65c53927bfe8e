/*
 * Fills the space between the bottom of the reference given at construction and the parent's
 * bottom edge. Both dimensions use fillToConstraints, so the width spans the parent and the height
 * is whatever remains below that reference.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AstrologerHomeActivityConstraintList(val scroll: ConstrainedLayoutReference) {
    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(scroll.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.fillToConstraints
    }
}
