package com.evdavo.whitepeachplanet.dialog.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Fills the parent vertically and the space from the end of [reference] to the end of the parent. */
internal class ConnectionPayDetailsDialogReferenceConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Takes the space right of reference; with a 360dp parent and reference ending at 100dp, the
     * width comes to 260dp.
     */
    private fun ConstrainScope.applyConstraints() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(reference.end)
        end.linkTo(parent.end)
        // Without fillToConstraints the size would wrap content instead of spanning the links.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    override fun invoke(scope: ConstrainScope) {
        scope.applyConstraints()
    }
}
