/*
 * Draws the string at index i of items as a small filled tag with rounded ends. The class keeps
 * the list and the voice info. The composable reads items[i] each time it runs, so i must be
 * within the list's current bounds.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.ext.parseColorOrDefault
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo

import evdavo.taobaibai.base.compose.PlanetTheme

class BodyViewRenderItem(private val items: MutableList<String>,private val info:AstrologerVoiceInfo) {
    @Composable
    fun bodyViewRenderItem(scope: LazyItemScope, i: Int) {
        val item = items[i]
        // Background comes before padding in the chain, so the 25dp rounded fill covers the 4dp
        // side and 3dp top and bottom insets as well as the text. The text color is
        // info.zoneTextColor run through parseColorOrDefault.
        Text(
            text = item,
            modifier = Modifier
                .background(
                    color = PlanetTheme.colors.cardBackground,
                    shape = RoundedCornerShape(25.dp)
                )
                .padding(
                    horizontal = 4.dp
                )
                .padding(vertical = 3.dp),
            color = info.zoneTextColor.parseColorOrDefault(),
            fontSize = 10.sp
        )

    }
}
