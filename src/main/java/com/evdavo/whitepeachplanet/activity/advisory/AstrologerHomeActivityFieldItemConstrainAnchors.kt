package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Holds no state, so one INSTANCE is shared by every call; it binds two horizontal anchors and one
 * vertical anchor of the item to x().
 */
internal class AstrologerHomeActivityFieldItemConstrainAnchors : Function1<ConstrainScope, Unit> {

   override fun invoke(constrainAs: ConstrainScope) {
        HorizontalAnchorable.DefaultImpls.a(constrainAs.H(), constrainAs.x().n(), 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.DefaultImpls.a(constrainAs.s(), constrainAs.x().g(), 0.0f, 0.0f, 6, null)
        VerticalAnchorable.DefaultImpls.a(constrainAs.F(), constrainAs.x().l(), 0.0f, 0.0f, 6, null)
    }

    companion object {
        @JvmField
        val INSTANCE = AstrologerHomeActivityFieldItemConstrainAnchors()
    }
}
