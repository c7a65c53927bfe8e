/*
 * Empty-state placeholder for recommendations: a full-size EmptyContentLayout whose icon is read
 * from GlobalStateBean.emptyNoConnect.imgRes on each composition, with a fixed message and weight
 * 0.4f. invoke() delegates to EmptyRecommendContent.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

object ConnectRecommendEmptyContent {
    @Composable
    fun EmptyRecommendContent() {
        EmptyContentLayout(
            icon = GlobalStateBean.emptyNoConnect.imgRes,
            text = "暂无连线推荐",
            modifier = Modifier.fillMaxSize(),
            weight = 0.4f
        )
    }

    @Composable
    operator fun invoke() {
        EmptyRecommendContent()
    }
}
