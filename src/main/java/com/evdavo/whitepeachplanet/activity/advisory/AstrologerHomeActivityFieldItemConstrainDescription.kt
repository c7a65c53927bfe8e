package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Binds top to the reference's bottom anchor, then both vertical anchors: start to the reference
 * and end to the parent. The item is thus bounded on both horizontal sides; the width is set after
 * the links.
 */
internal class AstrologerHomeActivityFieldItemConstrainDescription(reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    @JvmField val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference


    init {
        this.reference = reference
    }


    public override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(this.reference.bottom)
        constrainAs.start.linkTo(this.reference.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
