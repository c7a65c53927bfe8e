/*
 * Builds the Compose pieces of a screen that shows tool results. A scrolling title strip can open
 * a pull-down grid of the same titles, and there is also a fixed Material tab row. Three card
 * layouts draw dice, cards and user-profile results. RowPullDownTitle hosts LazyRowWithIndicator.
 * The strip and the grid both read and write one caller-owned MutableState<Int>, so the selection
 * lives outside these composables. TabRow uses the same kind of state. Each tool card starts with
 * ToolHeader and reads one ToolListResult; the cards differ only in the body drawn below the
 * header.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.ToolListResult
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Draws a square card, forced by aspectRatio(1f), with its text centered. The click lambda is
 * empty, so tapping the card runs no action.
 */
@Composable
fun ItemCard(item: String, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .aspectRatio(1f)
            .noDoubleClickableModifier { //do nothing
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = item,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}


/**
 * Because it extends RowScope, it takes weight(1f) and fills whatever width its siblings leave,
 * such as the pull-down button. Selection is not stored here: highlighting comes only from
 * selectedIndex, and a tap reports the index through onItemSelected and scrolls the row.
 */
@Composable
fun RowScope.LazyRowWithIndicator(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    data: List<String>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    color: Color = PlanetTheme.colors.paidColor,
    indicatorWidth: Dp = 3.dp,
) {
    // Click callbacks are not suspend contexts, so the scroll animation is launched in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyRow(
            modifier = Modifier,
            state = state,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Selection is matched by position, not by text. If data is reordered while
            // selectedIndex stays the same, the highlight moves to whatever item now sits at that
            // index.
            itemsIndexed(data) { index, item ->
                val isSelected = selectedIndex == index
                Column(
                    modifier = modifier.noDoubleClickableModifier {
                        onItemSelected(index)
                        // Scrolls the tapped item toward the start of the viewport as far as the
                        // list allows. Near the end of the list the row stops at its last
                        // position, so the item may not reach the start.
                        scope.launch { state.animateScrollToItem(index) }
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Unselected items still draw the indicator, only in Color.Transparent. Every
                    // item therefore keeps the same height, and changing the selection does not
                    // move the text vertically.
                    Text(
                        text = item,
                        color = if (isSelected) PlanetTheme.colors.primaryText else PlanetTheme.colors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                    )
                    // 选中项下方的指示条
                    Spacer(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .width(16.dp)
                            .height(indicatorWidth)
                            .background(
                                if (isSelected) color else Color.Transparent,
                                RoundedCornerShape(1.5.dp)
                            )
                    )
                }
            }
        }
    }
}


/**
 * 带下拉展开网格的标题行
 *  @param [items] tab中的title
 *  @param [selectedTabIndex] 选中的tab下标
 *
 */
@Composable
fun RowPullDownTitle(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedTabIndex: MutableState<Int>
) {

    // Toggled only by the arrow button and never reset when a tab is chosen, so the grid stays
    // open after a grid tap.
    var isExpanded by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    // Set only inside the LaunchedEffect below, so it is recomputed when items changes, not when
    // the row is resized.
    val isPullDownVisible = remember {
        mutableStateOf(
            false
        )
    }
    // The effect restarts, cancelling any pending wait, whenever a different items value arrives.
    LaunchedEffect(items) {
        if (items.isNotEmpty()) {
            // Before the row's first layout there are no visible items, so the check waits for
            // that layout rather than guessing.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.isNotEmpty() }.first { it }
            // The button shows unless the last item is already visible and the row cannot scroll
            // further. With 8 items and last visible index 4, 4 >= 7 is false, so the button
            // shows. With 3 items that all fit, 2 >= 2 holds and canScrollForward is false, so the
            // button is hidden.
            if (listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                // 最后一个可见项还不是末项，或仍可继续滚动时，显示下拉按钮
                isPullDownVisible.value =
                    !((listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= items.size - 1 && !listState.canScrollForward)
            }
        } else {
            // An empty list hides the button; isExpanded is left as it was.
            isPullDownVisible.value = false
        }
    }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The strip gets the same listState that the effect measures, so the overflow
                // check reads this strip's own layout.
                LazyRowWithIndicator(
                    data = items,
                    selectedIndex = selectedTabIndex.value,
                    onItemSelected = { selectedTabIndex.value = it },
                    state = listState,
                )
                // The arrow is present only when the titles overflow the strip's width, as decided
                // by the effect.
                if (isPullDownVisible.value) {
                    IconButton(
                        onClick = { isExpanded = !isExpanded },
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp),

                        ) {
                        // A down arrow shows while the grid is open and an up arrow while it is
                        // closed.
                        Icon(
                            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowDown
                            else Icons.Filled.KeyboardArrowUp,
                            contentDescription = "Expand to grid"
                        )
                    }
                }
            }
            AnimatedVisibility(
                visible = isExpanded,
            ) {
                // Three fixed columns; 7 titles give rows of 3, 3 and 1. heightIn(max = 400.dp)
                // caps the grid, so longer lists scroll inside it.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3), // 3 tabs per row
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // A grid tap writes the shared selection, so the strip re-highlights but does
                    // not scroll, because listState is not touched here. All grid cells use
                    // secondaryText, with no selected styling.
                    itemsIndexed(items) { index, item ->
                        Text(
                            text = item,
                            color = PlanetTheme.colors.secondaryText,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .noDoubleClickableModifier { selectedTabIndex.value = index }
                                .background(
                                    PlanetTheme.colors.surface, RoundedCornerShape(8.dp)
                                )
                                .padding(vertical = 8.dp),
                        )
                    }
                }
            }
        }
    }
}


/**
 * Shares its name with the material3 TabRow. The inner call still reaches the library version
 * because the arguments it passes (modifier, containerColor, indicator, divider, content) match
 * that overload and not this two-parameter one.
 */
@Composable
public fun TabRow(
    tabs: List<String>,
    selectedTabIndex: MutableState<Int>
) {
    // Fixed 44dp height on a white background. Passing divider = { } removes the library's default
    // bottom divider.
    TabRow(
        selectedTabIndex = selectedTabIndex.value,
        modifier = Modifier.height(44.dp),
        containerColor = Color.White,
        indicator = { tabPositions ->
            if (selectedTabIndex.value < tabPositions.size) {
                // Drawn only when the index is below tabPositions.size. With 3 tabs and index 3,
                // no indicator is drawn, instead of reading past the end of tabPositions.
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.value]),
                    width = 16.dp,
                    height = 3.dp,
                    color = Color(0xFF61EA6D),
                    shape = RoundedCornerShape(1.5.dp)
                )
            }
        },
        divider = { }) {
        // Each tab is a full-height Box whose click writes its index into the shared state. The
        // recomposition that follows moves the indicator and the bold styling.
        tabs.forEachIndexed { index, tabTitle ->
            val isSelected = selectedTabIndex.value == index
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .noDoubleClickableModifier { selectedTabIndex.value = index },
                contentAlignment = Alignment.Center
            ) {
                // The 5dp bottom padding keeps the title clear of the 3dp indicator drawn at the
                // tab's bottom edge.
                Text(
                    modifier = Modifier.padding(bottom = 5.dp),
                    text = tabTitle,
                    color = if (isSelected) PlanetTheme.colors.primaryText else Color(0xFF606875),
                    fontSize = 14.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}


/**
 * Draws one header row: the nickname, then sendTime weighted to take the remaining width, which
 * pushes the fee tag to the right end.
 */
@Composable
fun ToolHeader(toolItem: ToolListResult) {
    // Only curFeeStatus == 0 counts as trial; any other value, including negatives, shows the paid
    // label.
    val feeText = if (toolItem.curFeeStatus == 0) "试用" else "付费"
    val feeColor = PlanetTheme.colors.tagBackground
    // The text color follows the same rule as the label, while the tag background stays the same
    // for both cases.
    val feeTextColor =
        if (toolItem.curFeeStatus == 0) PlanetTheme.colors.trialColor else PlanetTheme.colors.paidColor
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = toolItem.nickName,
            color = PlanetTheme.colors.primaryText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
        )
        Text(
            modifier = Modifier
                .padding(start = 15.dp)
                .weight(1f),
            text = toolItem.sendTime,
            color = PlanetTheme.colors.secondaryText,
            fontSize = 12.sp
        )
        Text(
            text = feeText,
            color = feeTextColor,
            fontSize = 11.sp,
            modifier = Modifier
                .background(feeColor, RoundedCornerShape(4.dp))
                .padding(horizontal = 13.dp, vertical = 3.dp),
        )
    }
}

/**
 * 骰子卡片
 * @param [toolItem] 对应这个view的item显示样式
 *
 */
@Composable
fun ToolDiceCard(modifier: Modifier = Modifier, toolItem: ToolListResult) {
    val cardColor = PlanetTheme.colors.cardBackground
    // Backgrounds are picked by dice position: first V3, second W3, third U3. From the fourth dice
    // on, getOrNull returns null and the resource id falls back to 0.
    val imagesList =
        listOf(R.mipmap.V3, R.mipmap.W3, R.mipmap.U3)
    // Lays out the header, then the question text, then one row holding every dice, all on a
    // rounded card background.
    Column(
        modifier = modifier
            .background(cardColor, RoundedCornerShape(12.dp))
            .padding(
                horizontal = 12.dp, vertical = 16.dp
            ), verticalArrangement = Arrangement.Top
    ) {
        ToolHeader(toolItem = toolItem)
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = toolItem.question,
                color = PlanetTheme.colors.primaryText,
                fontSize = 12.sp,
                modifier = Modifier
            )
        }
        // Each dice column takes weight(1f), so the columns share the width left after the 54dp
        // gaps. Three dice give two gaps, 108dp in total.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(PlanetTheme.colors.surface, RoundedCornerShape(4.dp))
                .padding(horizontal = 25.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(54.dp),
            verticalAlignment = Alignment.Top,

            ) {
            toolItem.dices.forEachIndexed { index, dice ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The Box stacks its children in order: the position background fills 56×63dp,
                    // then the 29dp dice image is drawn on top, centered.
                    Box(
                        modifier =
                        Modifier
                            .width(56.dp)
                            .height(63.dp)
                    ) {
                        Image(
                            painter = painterResource(id = imagesList.getOrNull(index) ?: 0),
                            contentDescription = "", modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                        // Z8 is shown both while the URL loads and when loading fails.
                        AsyncImage(
                            model = dice.payloadUrl,
                            contentDescription = "",
                            modifier = Modifier
                                .width(29.dp)
                                .height(29.dp)
                                .align(alignment = Alignment.Center),
                            placeholder = painterResource(id = R.mipmap.Z8),
                            error = painterResource(id = R.mipmap.Z8),
                            contentScale = ContentScale.Crop
                        )
                    }
                    Text(
                        text = dice.payloadName, modifier = Modifier
                            .padding(top = 12.dp),
                        color = PlanetTheme.colors.primaryText,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * 展示牌的卡片
 * @param [toolItem]：用于显示的bean对象
 */
@Composable
fun ToolCardRow(modifier: Modifier = Modifier, toolItem: ToolListResult) {
    val cardColor = PlanetTheme.colors.cardBackground
    // Same header-and-question layout as the dice card, followed by one weighted column per card
    // with 6dp gaps.
    Column(
        modifier = modifier
            .background(cardColor, RoundedCornerShape(12.dp))
            .padding(
                horizontal = 12.dp, vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Top
    ) {
        ToolHeader(toolItem = toolItem)
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = toolItem.question,
                color = PlanetTheme.colors.primaryText,
                fontSize = 12.sp,
                modifier = Modifier
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(PlanetTheme.colors.surface, RoundedCornerShape(4.dp))
                .padding(horizontal = 15.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,

            ) {
            toolItem.cards.forEachIndexed { i, card ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 逆位的牌旋转180度显示
                    val rotation = if (
                        card.type?.let { it == 0 } ?: card.payloadName.contains("逆位")
                    ) 180f else 0f
                    // When card.type is non-null, it alone decides the flip: 0 rotates 180°, and
                    // any other value stays upright even if the name contains 逆位. Only a null type
                    // falls back to checking the name. RoundedCornerShape(6) with an Int means 6
                    // percent of the size, so the corner radius scales with the 88×136dp image.
                    AsyncImage(
                        model = card.payloadUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .width(88.dp)
                            .height(136.dp)
                            .rotate(rotation)
                            .clip(RoundedCornerShape(6)),
                        placeholder = painterResource(id = R.mipmap.Z8),
                        error = painterResource(id = R.mipmap.Z8),
                        contentScale = ContentScale.Crop
                    )
                // The name is drawn below the image and is not rotated, so it stays readable for
                // reversed cards.
                Text(
                        text = card.payloadName, modifier = Modifier
                    .padding(top = 8.dp),
                        color = PlanetTheme.colors.primaryText,
                        fontSize = 14.sp
                )
            }
        }
    }
}
}

/**
 * 用户档案卡片
 * @param [toolItem] 显示的item内容
 * @param [onProfiles] 点击部分后的处理
 */
@Composable
fun ToolUserProfilesCard(modifier: Modifier = Modifier, toolItem: ToolListResult, onProfiles: ((List<DocumentEntityItem>) -> Unit)? = {}) {
    // A null onProfiles becomes a no-op, so callers may omit it, pass null or pass a lambda, and
    // the click path never has to check for null.
    val notifyListener: (List<DocumentEntityItem>) -> Unit = onProfiles ?: {}
    // Names are joined with " + ", so profiles A and B read "A + B". An empty userProfiles list
    // gives an empty label.
    val nickNameStr =
        toolItem.userProfiles.joinToString(" + ") { it.name }
    val cardColor = PlanetTheme.colors.cardBackground
    Column(
        modifier = modifier.background(cardColor, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        ToolHeader(toolItem = toolItem)


    // The whole profile row is the click target, and it hands over the full userProfiles list, not
    // a single profile.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(PlanetTheme.colors.surface, RoundedCornerShape(4.dp))
            .padding(8.dp)
            .noDoubleClickable {
                notifyListener(toolItem.userProfiles)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the names take all free width, which keeps the b3 image pinned to
            // the row's right end.
            Text(
                text = nickNameStr,
                color = PlanetTheme.colors.profileNameText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f)
            )
            Image(
                painter = painterResource(id = R.mipmap.b3),
                contentDescription = "",
                contentScale = ContentScale.Fit,
            )
        }
    }
}
