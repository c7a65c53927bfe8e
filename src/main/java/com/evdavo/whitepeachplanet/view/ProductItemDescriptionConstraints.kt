/*
 * Constraint block for the description: it sits 8.dp below the name, starts at the parent's start
 * and ends 21.dp before the tag's start.
 */
package com.evdavo.whitepeachplanet.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProductItemDescriptionConstraints(
    private val nameReference: ConstrainedLayoutReference,
    private val tagReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(nameReference.bottom, margin = 8.dp)
            start.linkTo(parent.start)
            end.linkTo(tagReference.start, margin = 21.dp)
            // wrapContent sizes the text to its content instead of stretching it across the linked
            // span.
            width = Dimension.wrapContent
        }
    }
}
