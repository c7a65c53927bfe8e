package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Holds no state, so one INSTANCE is shared by every call; it binds two horizontal anchors and one
 * vertical anchor of the item to the parent.
 */
internal class AstrologerHomeActivityFieldItemConstrainAnchors : Function1<ConstrainScope, Unit> {

   override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }

    companion object {
        @JvmField
        val INSTANCE = AstrologerHomeActivityFieldItemConstrainAnchors()
    }
}
