/*
 * Draws one page-indicator dot for the banner at a given index, picking its image from the shared
 * selectedPage state.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.painterResource
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner

class BannerItemRenderer(
    private val banners: List<CommunityBanner>,
    private val selectedPage: MutableIntState
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val banner = banners[index]
        // With selectedPage at 2, index 2 gets the selected image and every other index the normal
        // one; reading intValue here recomposes the dots when the page changes.
        Image(
            painter = painterResource(
                id = if (index == selectedPage.intValue) R.mipmap.banner_indicator_selected else R.mipmap.banner_indicator_normal
            ),
            contentDescription = ""
        )
    }
}
