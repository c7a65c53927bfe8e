/*
 * Aligns a composable's bottom with the bottom of the reference given at construction, so it
 * overlays that reference's lower edge, and stretches it across the parent's full width.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AstrologerHomeActivityConstraintImage(val scroll:ConstrainedLayoutReference) {
    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(scroll.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
    }
}
