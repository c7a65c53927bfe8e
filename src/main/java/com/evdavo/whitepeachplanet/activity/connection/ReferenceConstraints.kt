/*
 * Constrain block that places a child vertically between two references, below the first and above
 * the second, and horizontally across the parent.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ReferenceConstraints(
    private val start: ConstrainedLayoutReference,
    private val end: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        val parentRef = scope.parent
        scope.top.linkTo(start.bottom)
        scope.bottom.linkTo(end.top)
        scope.start.linkTo(parentRef.start)
        scope.end.linkTo(parentRef.end)
        // With both dimensions set to fill, the child takes exactly the gap between the two
        // references instead of its content size.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
