/*
 * Draws one row of a lazy category list from a shared items list and a shared selected-index
 * state. Tapping a row writes its index into selectedIndex. Each row reading that state
 * recomposes, so only the row whose index matches is highlighted and runs the content callback for
 * its item.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * HotGroupActivity 中 GroupType 列表的分类条目
 * 点击时选中该下标；选中时显示背景图、指示条和加粗名称
 */
class IndexedItemContent(
  private val items: List<TeamTypeEntity>,
  private val selectedIndex: MutableState<Int>,
  private val content: @Composable (TeamTypeEntity) -> Unit,
) {
  @Composable
  fun renderIndexedItem(scope: LazyItemScope, index: Int) {
    // index must lie within items, or the lookup throws.
    val itemType = items[index]
    // Every row, selected or not, has the same fixed 74dp height and full width.
    val modifier = Modifier.height(74.dp).fillMaxWidth()
    Box(
      modifier = modifier.noDoubleClickable { selectedIndex.value = index },
      contentAlignment = Alignment.Center,
    ) {
      if (selectedIndex.value == index) {
        // content runs only for the selected row, so any side effects it has happen for the
        // selected category alone.
        content(itemType)
        // The image is stretched with FillBounds to cover the whole row. Index 0 uses a different
        // image from all other rows.
        Box(
          modifier =
            Modifier.paint(
                painter = painterResource(if (index == 0) R.mipmap.d9 else R.mipmap.c9),
                contentScale = ContentScale.FillBounds,
              )
              .fillMaxSize(),
          contentAlignment = Alignment.CenterEnd,
        ) {
          // A 3 by 19dp gradient bar with rounded ends. CenterEnd alignment of the enclosing box
          // places it at the row's right edge.
          Column(
            modifier =
              Modifier.height(19.dp)
                .width(3.dp)
                .background(
                  brush = Brush.horizontalGradient(listOf(Color(0xFF61EA6D), Color(0xFF41E6DB))),
                  shape = RoundedCornerShape(1.5.dp),
                )
          ) {}
        }
        // Declared after the background box inside the outer Box, so it draws on top of that box,
        // centred in the row.
        Text(
          text = itemType.name,
          color = PlanetTheme.colors.selectedTextColor,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
          lineHeight = 16.sp,
        )
      } else {
        // Unselected rows keep the default colour and weight and show no background.
        Text(itemType.name, fontSize = 16.sp, lineHeight = 16.sp)
      }
    }
  }
}
