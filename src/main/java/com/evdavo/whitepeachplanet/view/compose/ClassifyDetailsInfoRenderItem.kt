/*
 * Draws the string at index i of items as an outlined tag with rounded ends. The outline and the
 * text share one color, info.zoneTextColor run through parseColorOrDefault. items[i] is read each
 * time the composable runs, so i must index an existing entry.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.ext.parseColorOrDefault
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo

class ClassifyDetailsInfoRenderItem(private val items: MutableList<String>,private val info:AstrologerVoiceInfo) {
    @Composable
    fun classifyDetailsInfoRenderItem(scope: LazyItemScope, i: Int) {
        val item = items[i]
        // Border and background come before padding, so the 0.5dp outline traces the padded 25dp
        // rounded shape, not the bare text. The transparent fill lets whatever is behind show
        // through. The text is 8sp with 5dp side padding and 3dp top and bottom padding.
        Text(
            text = item,
            modifier = Modifier
                .border(0.5.dp,info.zoneTextColor.parseColorOrDefault(),RoundedCornerShape(25.dp))
                .background(
                    color = Color.Transparent,
                    shape = RoundedCornerShape(25.dp)
                )
                .padding(
                    horizontal = 5.dp
                )
                .padding(vertical = 3.dp),
            color = info.zoneTextColor.parseColorOrDefault(),
            fontSize = 8.sp
        )

    }
}
