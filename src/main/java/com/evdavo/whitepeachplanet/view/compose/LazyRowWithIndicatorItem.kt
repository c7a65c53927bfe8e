/*
 * Draws one labelled cell of a horizontal lazy row: a rounded, clickable label box and, under the
 * selected cell only, a coloured bar. Each cell builds its own LazyRowItemClick from its index, so
 * a tap reports that index and scrolls the shared list state to it. Selection is passed in as
 * selectedIndex and is not tracked here, so the bar moves only when the caller supplies a new
 * value.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import kotlinx.coroutines.CoroutineScope

/**
 * The supplied modifier is applied only to the label box, not to the outer column, so callers size
 * or style the tappable area and not the indicator.
 */
private class LazyRowWithIndicatorItem(
    private val labels: List<String>,
    private val modifier: Modifier,
    private val selectedIndex: Int,
    private val indicatorHeight: Dp,
    private val indicatorColor: Color,
    private val onItemClick: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) {
    /**
     * The scope parameter is not used; index must lie within labels, otherwise labels[index]
     * throws.
     */
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val label = labels[index]
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Clip comes before the click modifier so the press feedback stays inside the rounded
            // corners, and padding comes after it so the padded area is also clickable.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(8.dp))
                    .noDoubleClickableModifier(
                        onClick = LazyRowItemClick(
                            onItemClick,
                            index,
                            coroutineScope,
                            listState,
                        )
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = label,
                    fontSize = 14.sp,
                )
            }
            // Indicator bar under the selected item
            if (selectedIndex == index) {
                // The bar is 35dp wide and indicatorHeight tall; its corner radius equals its
                // height and is clamped to half the height, so with 4dp the radius becomes 2dp and
                // both ends are fully round.
                Box(
                    modifier = Modifier
                        .width(35.dp)
                        .height(indicatorHeight)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(indicatorHeight))
                        .background(indicatorColor),
                )
            }
        }
    }
}
