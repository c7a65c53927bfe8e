/*
 * Constrain block that pins a child to the parent's bottom, start and end. Its width fills the
 * span between start and end, and its height is left unset here.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        val parentRef = scope.parent
        scope.bottom.linkTo(parentRef.bottom)
        scope.start.linkTo(parentRef.start)
        scope.end.linkTo(parentRef.end)
        scope.width = Dimension.fillToConstraints
    }
}
