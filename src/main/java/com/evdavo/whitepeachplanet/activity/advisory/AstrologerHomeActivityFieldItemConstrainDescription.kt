package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Binds H to the reference's g anchor, then both vertical anchors: F to the reference and t to
 * x(). The item is thus bounded on both horizontal sides; l0 runs after the links.
 */
internal class AstrologerHomeActivityFieldItemConstrainDescription(reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    @JvmField val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference


    init {
        this.reference = reference
    }


    public override operator fun invoke(constrainAs: ConstrainScope) {
        HorizontalAnchorable.DefaultImpls.a(
            constrainAs.H(), 
            this.reference.g(), 
            0.0f, 
            0.0f, 
            6, 
            null
        )
        VerticalAnchorable.DefaultImpls.a(
            constrainAs.F(), 
            this.reference.l(), 
            0.0f, 
            0.0f, 
            6, 
            null
        )
        VerticalAnchorable.DefaultImpls.a(
            constrainAs.t(), 
            constrainAs.x().i(), 
            0.0f, 
            0.0f, 
            6, 
            null
        )
        constrainAs.l0(Dimension.Companion.a())
    }
}
