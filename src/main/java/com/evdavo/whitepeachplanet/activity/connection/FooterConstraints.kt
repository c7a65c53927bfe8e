/*
 * Pins a footer to the parent's bottom edge and stretches it across the parent's width.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * @Description: 底部区域约束配置。宽度填满、贴底定位。
 */
object FooterConstraints {
    fun applyFooterConstraints(constraintScope: ConstrainScope) {
        constraintScope.bottom.linkTo(constraintScope.parent.bottom)
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
        // Height is left unset, so the footer keeps its default wrap-content height.
        constraintScope.width = Dimension.fillToConstraints
    }
}
