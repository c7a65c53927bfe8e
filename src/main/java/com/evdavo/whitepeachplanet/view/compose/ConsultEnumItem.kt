/*
 * Composables for a row of consult-category chips. consultEnumRow draws one chip per ConsultEnum
 * entry, in declaration order, and passes the tapped entry to its caller. Each chip's colors and
 * arrow icon depend on whether its entry is in includeDataEnums, and the arrow's rotation follows
 * selection. astrologerVoiceItem only forwards its arguments to AstrologerVoiceInfoItem.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.ConsultEnum
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

@Composable
fun astrologerVoiceItem(
    modifier: Modifier = Modifier,
    info: AstrologerVoiceInfo? = null
){
    AstrologerVoiceInfoItem(
        modifier,
        info ?: AstrologerVoiceInfo()
    )
}

@Composable
fun consultEnumRow(
    modifier: Modifier = Modifier,
    includeDataEnums: List<ConsultEnum>,
    selected: ConsultEnum?,
    click: (ConsultEnum?) -> Unit
) {
    Row(modifier, Arrangement.spacedBy(5.dp), Alignment.CenterVertically) {
        // Every entry is drawn, not only those in includeDataEnums, so entries without data still
        // appear with inactive colors; a null selected marks no chip.
        ConsultEnum.entries.forEach { ele ->
            consultEnumItem(
                ele.title,
                includeDataEnums.contains(ele),
                ele == selected
            ) {
                // Passes the chip's own entry, never null, even when it is already selected, so
                // the caller decides whether a tap toggles off.
                click.invoke(ele)
            }
        }
    }
}

@Composable
fun consultEnumItem(
    title: String = "aa",
    hasData: Boolean = false,
    select: Boolean = false,
    click: (() -> Unit)? = null
) {
    // hasData alone picks the text color (start), the icon and the background (end); select only
    // affects rotation.
    val start =
        if (hasData) PlanetTheme.colors.consultTextActive else PlanetTheme.colors.consultTextInactive
    val src =
        if (hasData) R.mipmap.ic_consult_arrow_active else R.mipmap.ic_consult_arrow_inactive
    val end =
        if (hasData) PlanetTheme.colors.consultBgActive else PlanetTheme.colors.consultBgInactive
    // The arrow turns upside down while this item is selected
    val animateFloatAsState = animateFloatAsState(if (select) 180f else 0f)
    Row(
        Modifier.background(end, RoundedCornerShape(8.dp)).noDoubleClickable {
            // With a null click the chip still takes taps but does nothing.
            click?.invoke()
        }.padding(5.dp),
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        Text(title,
            fontSize = 12.sp,
            color = start
        )
        Image(
            painterResource(src), null, Modifier.rotate(animateFloatAsState.value)
        )
    }
}
