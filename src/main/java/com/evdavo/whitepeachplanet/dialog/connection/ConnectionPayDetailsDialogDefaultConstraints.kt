/*
 * Supplies a reusable ConstraintLayout constraint block: invoking the singleton with a
 * ConstrainScope pins all four edges of the element to the parent and stretches it between them.
 */
package com.evdavo.whitepeachplanet.dialog.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Fills the whole parent. */
internal object ConnectionPayDetailsDialogDefaultConstraints : (ConstrainScope) -> Unit {
    private fun ConstrainScope.applyConstraints() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // fillToConstraints makes each size follow the linked edges rather than the content, so
        // both edge pairs above must stay linked.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    override fun invoke(scope: ConstrainScope) {
        scope.applyConstraints()
    }
}
