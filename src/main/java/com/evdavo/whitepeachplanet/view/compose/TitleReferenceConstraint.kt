/*
 * Centers a composable horizontally between the parent's start and end edges and places its top
 * right below the bottom of the referenced title.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleReferenceConstraint {
    private var titleRef:ConstrainedLayoutReference
    constructor(titleRef: ConstrainedLayoutReference) {
        this.titleRef = titleRef
    }

    fun ConstrainScope.constrainTitleToReference(){
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(titleRef.bottom)
    }
}
