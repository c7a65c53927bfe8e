package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Links the item's start anchor to the reference's end anchor with a 10.dp margin; a fresh instance
 * is built when the reference changes, so the field is never reassigned.
 */
internal class AstrologerHomeActivityFieldItemAnchorAfterReference(reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    @JvmField val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference


    init {
        this.reference = reference
    }


    public override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(this.reference.end, margin = 10.dp)
    }
}
