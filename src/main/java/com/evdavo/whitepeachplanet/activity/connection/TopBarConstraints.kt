/*
 * Pins a top bar to the parent's top edge and spans it between the parent's start and end edges.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * @Description: 顶部区域约束配置。宽度填满、居中定位。
 */
object TopBarConstraints {
    fun applyCenterConstraints(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
        // Height is left unset, so the bar keeps its default wrap-content height.
        constraintScope.width = Dimension.fillToConstraints
    }
}
