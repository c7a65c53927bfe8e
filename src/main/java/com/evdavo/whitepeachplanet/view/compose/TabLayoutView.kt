/*
 * Draws a fixed-height white tab row from a label array, marking the selected tab with a short bar
 * and bold, colored text. The selected index lives in local state that starts at the first tab.
 * Tapping a tab writes that state, which recomposes the row, and then reports the index through
 * onTabClick, so parents can observe the selection but not set it.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * Default labels, used when the caller passes none and by the preview.
 */
val tabLabels = arrayOf("标题1", "标题2", "标题3", "标题4", "标题5")

@Composable
@Preview
fun TabLayout(
    labels: Array<String> = tabLabels,
    textSize: TextUnit = 16.sp,
    selectedColor: Color = PlanetTheme.colors.tabTextSelected,
    unselectedColor: Color = PlanetTheme.colors.tabTextNormal,
    onTabClick: (index: Int) -> Unit = {},
) {
    // Remembered across recompositions and owned by this composable, so the selection goes back to
    // 0 only when the composable leaves the composition.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    Box(modifier = Modifier.fillMaxWidth()) {
        TabRow(
            selectedTabIndex = selectedTabIndex.intValue,
            modifier = Modifier.height(44.dp),
            containerColor = Color.White,
            indicator = {
                tabPositions ->
                if (selectedTabIndex.intValue < tabPositions.size) {
                    // Drawn only when the stored index is within tabPositions: after tab 4 is
                    // selected, a three-label array gives three positions, so no bar is drawn
                    // rather than indexing out of range.
                    TabRowDefaults.PrimaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.intValue]),
                        width = 16.dp,
                        height = 3.dp,
                        color = Color(0xFF61EA6D),
                        shape = RoundedCornerShape(1.5.dp),
                    )
                }
            },
            divider = {},
        ) {
            // Each label becomes a full-height Box, and TabRow spaces them evenly, so tab i lines
            // up with tabPositions[i].
            labels.forEachIndexed { index, label ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .noDoubleClickableModifier {
                            // Writing the state makes the row recompose with the new indicator and
                            // label styles, and the caller receives the same index.
                            selectedTabIndex.intValue = index
                            onTabClick(index)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // This one check sets both the text color and the font weight.
                    val selected: Boolean = (selectedTabIndex.intValue == index)
                    Text(
                        label,
                        modifier = Modifier.padding(bottom = 5.dp),
                        color = if (selected) selectedColor else unselectedColor,
                        fontSize = textSize,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
