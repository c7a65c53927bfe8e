/*
 * Draws a collapsible section of selectable labels: a title row that asks the caller to toggle it,
 * and, when open, a wrapping row of label chips. The caller holds all state. The expanded flag,
 * selectList and newAddList come in as parameters. Taps are only reported through expandClickCall
 * and clickCall, so nothing changes on screen until the caller passes new values back in.
 */
package com.evdavo.whitepeachplanet.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.ISelectPreference
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

/**
 * Both list parameters are matched by name() only. An empty contentList gives an open section with
 * no chips.
 */
@Composable
fun <T> LabelPart(
    title: String,
    fontSize: TextUnit = 15.sp,
    topPadding: Dp = 12.dp,
    contentList: List<ISelectPreference<T>>,
    selectList: List<ISelectPreference<T>>,
    newAddList: List<String>,
    expanded: Boolean = false,
    showIcon: Boolean = true,
    expandClickCall: (Boolean) -> Unit,
    clickCall: (ISelectPreference<T>) -> Unit,
){
    Column(
        modifier = Modifier.padding(top = topPadding)
    ) {
        val imgICon = if (expanded) painterResource(id = R.mipmap.ic_label_expanded) else painterResource(id = R.mipmap.ic_label_collapsed)
        // When showIcon is false, the title keeps textNormal even if expanded. Only an
        // icon-bearing section turns primary while open.
        val textColor =  if (!showIcon) PlanetTheme.colors.textNormal else if (expanded) PlanetTheme.colors.primary else PlanetTheme.colors.textNormal
        // The whole row is the toggle. It passes the inverted flag, e.g. expanded=false gives
        // expandClickCall(true), and it never flips the value itself.
        Row (modifier = Modifier.fillMaxWidth()
                .noDoubleClickableModifierWithDefaults { expandClickCall(!expanded) },
            verticalAlignment = Alignment.CenterVertically,) {
            // The weight takes up the spare width, which pushes the 22dp icon to the far end of
            // the row.
            Text(text = title, modifier = Modifier.weight(1.0f),
                    color = textColor, fontSize = fontSize, fontWeight = FontWeight.Bold)
            if (showIcon) {
                Image(painter = imgICon, contentDescription = "",
                    modifier = Modifier.width(22.dp).height(22.dp), contentScale = ContentScale.Fit)
            }
        }

        // The chips animate in and out with the expanded parameter, so they only show after the
        // caller has accepted a toggle.
        AnimatedVisibility(
            visible = expanded
        ) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),
                mainAxisSpacing = 12.dp,
                crossAxisSpacing = 6.dp,
                lastLineMainAxisAlignment = MainAxisAlignment.Start
            ) {
                // Chips appear in contentList order. Two items that share a name both count as
                // selected when either is in selectList, and a null name matches a selected null
                // name.
                contentList.forEach { item ->
                    val isSelect = selectList.any { it.name() == item.name() }
                    val bgColor = if (isSelect) PlanetTheme.colors.primary else PlanetTheme.colors.tagBackground
                    val content = if (isSelect) PlanetTheme.colors.textOnPrimary else PlanetTheme.colors.textNormal
                    val showNew = newAddList.any { it == item.name() }
                    // The 32dp box holds a 26dp chip pinned to the bottom. That leaves 6dp of
                    // headroom at the top for the badge pinned to the top end.
                    Box (modifier = Modifier.height(32.dp), contentAlignment = Alignment.Center){
                        // The end padding comes before the background, so the 6dp gap sits outside
                        // the pill under the badge corner. The horizontal 16dp comes after it, so
                        // that space is inside the pill. A null name shows as an empty chip.
                        Text(
                            text = item.name() ?: "",
                            color = content,
                            fontSize = 12.sp,
                            lineHeight = 26.sp,
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .height(26.dp)
                                .background(color = bgColor, shape = RoundedCornerShape(67.5.dp))
                                .align(Alignment.BottomStart)
                                .padding(horizontal = 16.dp)
                                .noDoubleClickableModifierWithDefaults {
                                    // Only the tapped item is handed back. The caller decides
                                    // whether to add it to or remove it from the selection.
                                    clickCall(item)
                                }
                        )
                        // badge in the corner for newly added labels
                        if (showNew) {
                            // The clip runs before the background, so the 20x12dp badge fill gets
                            // the rounded corners.
                            Text(text = "New", color = PlanetTheme.colors.textOnPrimary,
                                fontSize = 7.sp,
                                modifier = Modifier.width(20.dp)
                                    .height(12.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(PlanetTheme.colors.badgeBackground)
                                    .align(Alignment.TopEnd),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                lineHeight = 12.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
