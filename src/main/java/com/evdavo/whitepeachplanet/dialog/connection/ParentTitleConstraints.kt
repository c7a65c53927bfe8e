/*
 * A reusable constraint block that links an element to all four parent edges and stretches it to
 * fill them. As a function type, it can be passed wherever a ConstrainScope lambda is expected.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentTitleConstraints : (ConstrainScope)->Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
