/*
 * Places a content area vertically between two other layout references and horizontally across the
 * parent, stretching both dimensions to those bounds.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * @Description: 内容区域约束配置。宽高填满，顶部锚点接顶部区域底部，底部锚点接底部区域顶部。
 */
class ContentConstraints(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) {
    fun applyReferenceConstraints(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(topRef.bottom)
        constraintScope.bottom.linkTo(bottomRef.top)
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
        constraintScope.width = Dimension.fillToConstraints
        // The height follows the gap between anchors: for example, a parent 800 tall with a
        // 60-tall top bar and a 100-tall footer leaves 640.
        constraintScope.height = Dimension.fillToConstraints
    }
}
