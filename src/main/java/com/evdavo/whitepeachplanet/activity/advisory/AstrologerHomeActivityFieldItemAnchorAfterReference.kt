package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Links the item's F anchor to the reference's i anchor with a Dp.g(10f) margin; a fresh instance
 * is built when the reference changes, so the field is never reassigned.
 */
internal class AstrologerHomeActivityFieldItemAnchorAfterReference(reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    @JvmField val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference


    init {
        this.reference = reference
    }


    public override operator fun invoke(constrainAs: ConstrainScope) {
        VerticalAnchorable.DefaultImpls.a(
            constrainAs.F(), 
            this.reference.i(), 
            Dp.g(10f), 
            0.0f, 
            4, 
            null
        )
    }
}
