/*
 * Pins a composable to the parent's end edge and places its top just below the bottom of the given
 * reference, leaving its start edge free.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndReferenceConstraint {
    private var endRef:ConstrainedLayoutReference
    constructor(endRef: ConstrainedLayoutReference) {
        this.endRef = endRef
    }

    fun ConstrainScope.constrainEndToReference(){
        end.linkTo(parent.end)
        top.linkTo(endRef.bottom)
    }
}
