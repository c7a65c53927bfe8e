/*
 * Adds a ConstraintLayout rule that pins a title's start edge to the parent's start.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.constraintlayout.compose.ConstrainScope

object DialogTitleParentConstraint {
    fun ConstrainScope.constrainTitleToParent(){
        start.linkTo(parent.start)
    }
}
