/*
 * Renders a recommendation zone: ClassifyV3View draws a header with the zone name and a more link,
 * then a horizontally scrolling row holding one AstrologerVoiceInfoItem per entry of the bean's
 * astrologerVoiceInfos. AstrologerVoiceInfoItem picks its text from the entry's live state.
 * ConsultEnumRow places an optional leading slot ahead of whatever consultEnumRow emits.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.ConsultEnum
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import com.evdavo.whitepeachplanet.model.entity.ConnectionRecommendBeanV3
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * onMoreClick defaults to null; the more link then still takes clicks through noDoubleClickable
 * but nothing happens.
 */
@Composable
fun ClassifyV3View(item: ConnectionRecommendBeanV3, onMoreClick: (() -> Unit)? = null) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // SpaceBetween pushes the zone name to the start edge and the more link to the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = item.zoneName,
                modifier = Modifier,
                color = PlanetTheme.colors.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = Modifier.noDoubleClickable(onClick = { onMoreClick?.invoke() })) {
                Text(text = "更多", fontSize = 14.sp, color = PlanetTheme.colors.accent)
                Image(
                    painter = drawablePainter(R.mipmap.G4),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
            }
        }
        // contentPadding, unlike a padding modifier, insets the first and last cards by 16dp while
        // letting scrolled cards pass under the edges.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically

        ) {
            // The index is ignored, and an empty astrologerVoiceInfos list leaves only the header
            // visible.
            itemsIndexed(
                item.astrologerVoiceInfos
            ) { _, info ->
                AstrologerVoiceInfoItem(info = info)
            }
        }
          }
}

/**
 * The caller's modifier is applied before the 9dp top padding, so caller padding or size wraps
 * around that inset.
 */
@Composable
fun AstrologerVoiceInfoItem(
    modifier: Modifier = Modifier,
    info: AstrologerVoiceInfo = AstrologerVoiceInfo()
) {
    Box(
        modifier = modifier.padding(top = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        // Live entries show the room title; other entries show the skilled directions, and when
        // skilledTool is empty the Box is left with no text at all.
        if (info.isLiveState()) {
            // 显示房间标题
            Text(
                text = info.roomTitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = PlanetTheme.colors.primary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        } else {
            // 显示"擅长方向："
            info.skilledTool.takeIf { it.isNotEmpty() }?.let {
                // The prefixed text is capped at two lines with a 20sp line height, so a long list
                // of directions is cut with an ellipsis on the second line.
                Text(
                    text = "擅长方向：$it",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    color = PlanetTheme.colors.primary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

/**
 * content is drawn only when middleRow is true and is otherwise ignored, with the row packed to
 * the start. function may be null, in which case every ConsultEnum passed back by consultEnumRow
 * is dropped.
 */
@Composable
fun ConsultEnumRow(
    modifier: Modifier = Modifier,
    includeDataEnums: List<ConsultEnum>,
    ce: ConsultEnum? = null,
    function: ((ConsultEnum) -> Unit)? = null,
    middleRow: Boolean = false,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (middleRow) Arrangement.SpaceBetween else Arrangement.Start
    ) {
        // With middleRow, SpaceBetween spreads the content slot and the children of consultEnumRow
        // across the full width.
        if (middleRow && content != null) {
            content.invoke(this)
        }

        // ce is passed through unchanged, and each ConsultEnum the callback receives is forwarded
        // to function.
        consultEnumRow(includeDataEnums = includeDataEnums, selected = ce) { consultEnum ->
            consultEnum?.let { function?.invoke(it) }
        }
    }
}
