/*
 * Constrain block that pins a child to the parent's top, start and end. It stretches the width
 * across the parent and leaves the height unset.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        val parentRef = scope.parent
        scope.top.linkTo(parentRef.top)
        scope.start.linkTo(parentRef.start)
        scope.end.linkTo(parentRef.end)
        scope.width = Dimension.fillToConstraints
    }
}
