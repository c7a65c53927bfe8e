/*
 * Builds the Compose parts of an astrologer recommendation card. One part is a content box with
 * either a plain 45dp border or a double gradient ring at 58dp. Another is a modifier extension
 * that picks a gradient or a solid rounded border. The last is a voice card that lays out the
 * nickname, role badge, info card, zone names and stats. All border colours come from PlanetTheme,
 * so these must be composed under that theme. A single AstrologerVoiceInfo feeds every child,
 * including AstrologerInfoCard and AstrologerStatsRow.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.ext.gradientBorder
import com.evdavo.whitepeachplanet.ext.solidBorder
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import evdavo.taobaibai.base.compose.PlanetTheme

@Composable
fun GradientBorderBox(
    modifier: Modifier = Modifier,
    gradient: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    // In the non-gradient case, cardBorderModifier receives false and takes its solid branch, so
    // this box always gets a 1dp borderColor outline at 45dp.
    if (!gradient) {
        Box(
            modifier = Modifier
                .cardBorderModifier(gradient)
                .size(45.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    } else {
        // Two rings are stacked here: an outer 0.54dp gradient outline sized 58dp and an inner
        // 2.5dp gradient border, so the content sits inside a thin line, a small gap, then a thick
        // ring.
        Box(
            modifier = Modifier
                .gradientBorder(
                    colors = listOf(
                        PlanetTheme.colors.gradientStart,
                        PlanetTheme.colors.gradientEnd
                    ),
                    cornerRadius = 30.dp,
                    strokeWidth = 0.54.dp
                )
                .size(58.dp),
            contentAlignment = Alignment.Center
        ) {
            // Padding comes before gradientBorder, so the 2dp gap separates the thick inner ring
            // from the thin outer outline.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .gradientBorder(
                        colors = listOf(
                            PlanetTheme.colors.gradientStart,
                            PlanetTheme.colors.gradientEnd
                        ),
                        cornerRadius = 30.dp,
                        strokeWidth = 2.5.dp
                    )
                    .size(56.dp),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
    }
}

@Composable
fun Modifier.cardBorderModifier(gradient: Boolean): Modifier {
    // Both branches share the 30dp corner radius and 1dp width, and only the colour source
    // differs: a start-to-end gradient pair or the single theme borderColor.
    val modifier = if (gradient) {
        this.gradientBorder(
            colors = listOf(PlanetTheme.colors.gradientStart, PlanetTheme.colors.gradientEnd),
            cornerRadius = 30.dp,
            strokeWidth = 1.dp
        )
    } else {
        this.solidBorder(
            color = PlanetTheme.colors.borderColor,
            cornerRadius = 30.dp,
            strokeWidth = 1.dp
        )
    }
    return modifier
}

/**
 * With no argument, the card renders from a fresh AstrologerVoiceInfo.
 */
@Composable
fun AstrologerVoiceCard(
    info: AstrologerVoiceInfo = AstrologerVoiceInfo()
) {
    Column(
        modifier = Modifier.padding(start = 7.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //昵称
            Text(
                modifier = Modifier.weight(1f),
                text = info.astrologerUserNickName ?: "",
                color = PlanetTheme.colors.textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //占卜师 会员 头衔
                buildAstrolabeRole(1, info.astrologerType)?.img?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "",
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AstrologerInfoCard(info = info)
            LazyRow(
                modifier = Modifier.padding(start = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 最多展示前三个分区名称
                val secondZoneNames = info.secondZoneNames.take(3)
                // take(3) keeps at most three names, and the whole list if it is shorter, so an
                // empty list leaves this row blank. The index is unused, and each name is a plain
                // Text spaced 5dp apart.
                itemsIndexed(secondZoneNames) { _, item ->
                    Text(text = item)
                }
            }
        }
        // The stats row sits below the name and info rows and reads the same info object.
        AstrologerStatsRow(info = info)
    }
}
