/*
 * Builds small Compose pieces for list items: a stats row with an astrologer's favorable rate,
 * working years and case count, a yellow gradient live badge, and a room-type tag whose icon and
 * label depend on the room data. All colors come from PlanetTheme, and none of these composables
 * keeps state, so each one redraws from the entity it is given.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.toYearsText
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter

/**
 * Returns the State's value at the moment of the call; later changes to the State do not change
 * the returned Float.
 */
fun floatValueOf(state: State<Float>): Float = state.value

/** 推荐列表项：好评率 + 从业时长 + 案例数 */
@Composable
fun AstrologerStatsRow(info: AstrologerVoiceInfo = AstrologerVoiceInfo()) {
    // The outer row fills the width and adds 6dp of top spacing; all content sits in the one inner
    // row, so the outer arrangement only places that group.
    Row(
        modifier = Modifier
            .padding(top = 6.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = drawablePainter(R.mipmap.ic_favorable_rate),
                contentDescription = "",
                modifier = Modifier
                    .size(13.dp)
            )
            // Appends a percent sign to the raw rate, so a rate of 98 shows as "98%"; no rounding
            // or clamping happens here.
            Text(
                text = "${info.favorableRate}%",
                modifier = Modifier.padding(start = 2.dp),
                color = PlanetTheme.colors.primaryText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )

            // A 1dp by 10dp divider whose 8dp horizontal padding makes the gap on both sides,
            // because the texts next to it have no spacing of their own.
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(1.dp)
                    .height(10.dp)
                    .background(PlanetTheme.colors.divider)
            )
            Text(
                text = "从业时长",
                color = PlanetTheme.colors.secondaryText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
            // The label and the value are separate Texts so the label can use secondaryText while
            // the value uses primaryText.
            Text(
                text = info.workYears.toYearsText(),
                color = PlanetTheme.colors.primaryText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(1.dp)
                    .height(10.dp)
                    .background(PlanetTheme.colors.divider)
            )
            Text(
                text = "案例数",
                color = PlanetTheme.colors.secondaryText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
            // The case count text arrives already formatted from the entity instead of being built
            // here.
            Text(
                text = info.caseNumberStr(),
                color = PlanetTheme.colors.primaryText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/** 正在直播角标 */
@Composable
fun LiveBadge() {
    // Background is applied before padding, so the gradient pill also covers the 5dp and 1dp
    // padding around the text; swapping the two would shrink the colored area to the text bounds.
    Row(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    listOf(Color(0xFFFEFBE4), Color(0xFFFCF2B3))
                ),
                shape = RoundedCornerShape(96.dp)
            )
            .padding(horizontal = 5.dp)
            .padding(vertical = 1.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "正在直播",
            modifier = Modifier,
            color = PlanetTheme.colors.badgeText,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/** 房间类型标签：人数 / 1v1 */
@Composable
fun RoomTypeTag(
    modifier: Modifier = Modifier,
    item: HomeOnLineRoom
) {
    // The caller's modifier is extended, so the caller's placement is kept and the tag's
    // background and padding are added after it.
    Row(
        modifier = modifier
            .background(
                color = PlanetTheme.colors.tagBackground,
                shape = RoundedCornerShape(25.dp)
            )
            .padding(vertical = 3.dp)
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Choosing the icon and label as one Pair keeps them matched: when isAuditIn() is true,
        // the members icon goes with roomMemberNumber(); otherwise the one-on-one icon goes with
        // the literal "1v1".
        val (icon, label) = if (item.isAuditIn()) {
            R.mipmap.ic_room_members to item.roomMemberNumber()
        } else {
            R.mipmap.ic_room_one_on_one to "1v1"
        }
        Image(
            painter = drawablePainter(icon),
            contentDescription = null,
            modifier = Modifier.size(10.dp)
        )

        // Only 0.5dp of start padding separates the 8sp label from the 10dp icon.
        Text(
            text = label,
            color = PlanetTheme.colors.tagText,
            fontSize = 8.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(start = 0.5.dp)
        )
    }
}
