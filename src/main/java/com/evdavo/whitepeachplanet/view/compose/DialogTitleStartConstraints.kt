/*
 * Constrains only the start edge to the parent's start and leaves every other edge unset.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.constraintlayout.compose.ConstrainScope

object DialogTitleStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
