/*
 * Builds the label picker screen. At the top is a strip of already chosen labels, with buttons
 * that open zodiac and custom label dialogs. Below it is a recommended-tags area: a category
 * column on the left and a flowing grid of category headers and tag chips on the right.
 * LabelCheckView puts the caller's AddLabelCallbacks into callbacksLocal, and every chip click
 * deeper in the tree reads them from there. The column and the grid are linked through top-level
 * scroll states and offset maps: layout callbacks record where each header and category row sit,
 * and those positions drive scrolling both ways.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.CustomLabelDialog
import com.evdavo.whitepeachplanet.dialog.ZodiacDialog
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.fragment.AddLabelFragment
import com.evdavo.whitepeachplanet.model.entity.LabelContentEntity
import com.evdavo.whitepeachplanet.model.entity.LabelItemContentEntity
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.StarConstellationItem
import com.evdavo.whitepeachplanet.model.enums.LabelTypeEnums
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Scroll position of the tag grid, top-level so FlewView and VerticalScrollview share it; FlewView
 * attaches it only when scrollable is true. Like the three values below, it is shared by every
 * LabelCheckView in the process and keeps its value after the view leaves composition.
 */
internal val flowScrollState = ScrollState(0)
/**
 * Scroll position of the left category column, attached in VerticalScrollview.
 */
private val categoryScrollState = ScrollState(0)
/**
 * Header index to y offset in pixels relative to the FlowRow, written by FlewView as each category
 * header is placed. It is read to scroll the grid to a category and to find which category is on
 * screen. Entries are never removed, so keys from an earlier, longer list stay.
 */
internal val tagOffsets = HashMap<Int, Float>()
/**
 * Category row index to its y offset in pixels inside the left column, written by
 * VerticalScrollview rows and read when grid scrolling moves the column.
 */
private val categoryOffsets = HashMap<Int, Float>()

// CompositionLocal to provide callbacks for label actions without passing
// the interface explicitly as a parameter.
internal val callbacksLocal = compositionLocalOf { createCallbacks() }

/**
 * Heading above the recommended tags, padded and sized like the chosen-label title in CheckLabel
 * so the two line up.
 */
@Composable
fun showRecommendTitle() {
    Text(
        text = "推荐标签",
        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
        color = PlanetTheme.colors.textPrimary,
        fontSize = 12.sp
    )
}


/**
 * Header row for a ComposeDialog: cancel on the left dismisses the dialog, and done on the right
 * only runs onConfirm, so the caller must dismiss the dialog itself if done should close it. The
 * title and done texts link to cancel's top and bottom, so all three share one vertical centre.
 */
@Composable
fun DialogTopTitle(dialog: ComposeDialog, titleStr: String, onConfirm: () -> Unit = {}) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 11.dp, bottom = 11.dp)
    ) {
        val (cancel, title, done) = createRefs()
        Text(
            text = "取消", modifier = Modifier
                .constrainAs(cancel) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = 16.dp)
                .noDoubleClickableModifierWithDefaults { dialog.dismiss() },
            color = PlanetTheme.colors.textPrimary,
            fontSize = 15.sp
        )
        Text(
            text = titleStr, modifier = Modifier.constrainAs(title) {
                centerHorizontallyTo(parent)
                top.linkTo(cancel.top)
                bottom.linkTo(cancel.bottom)
            }, color = PlanetTheme.colors.textPrimary, fontSize = 16.sp,
            fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
        )
        Text(
            text = "完成", modifier = Modifier
                .constrainAs(done) {
                    end.linkTo(parent.end)
                    top.linkTo(cancel.top)
                    bottom.linkTo(cancel.bottom)
                }
                .padding(end = 15.dp)
                .noDoubleClickableModifierWithDefaults {
                    onConfirm()
                },
            color = PlanetTheme.colors.accentColor,
            fontSize = 16.sp
        )
    }
}

/**
 * Shown by GroupContent in place of the tag grid when there are no categories; image and text are
 * centred as one block filling the available height.
 */
@Composable
fun showEmptyPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.N7), contentDescription = ""
        )
        Text(
            text = "暂无更多小组",
            color = PlanetTheme.colors.textEmpty,
            fontSize = 14.sp
        )
    }
}

/**
 * Lays out the flattened list from GroupContent. In each Triple, second marks a category header
 * and third is that header's index, used as the tagOffsets key; for tags third is unused. Tags are
 * chips that look selected when any selectList value equals their tagName.
 */
@Composable
fun RowScope.FlewView(
    modifier: Modifier = Modifier,
    list: List<Triple<LabelItemContentEntity, Boolean, Int>>,
    selectList: List<LabelSelectBean>,
    scrollable: Boolean = true
) {

    FlowRow(
        modifier = modifier
            .weight(1f)
            .then(if (scrollable) Modifier.verticalScroll(flowScrollState) else Modifier),
        mainAxisSpacing = 16.dp,
        crossAxisSpacing = 0.dp,
        lastLineMainAxisAlignment = MainAxisAlignment.Start
    ) {
        // Headers fill the width, so each starts its own line in the FlowRow, and each writes its
        // placed y position into tagOffsets under its header index.
        list.forEach { triple ->
            if (triple.second) {
                // Category Text
                Box(
                    modifier = Modifier
                        .height(44.dp)
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            tagOffsets[triple.third] = coordinates.positionInParent().y
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = triple.first.tagName.toString(),
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 26.sp
                    )
                }
            } else {
                // Tag Text + Background
                val isSelected = selectList.any { it.value == triple.first.tagName }
                val bgColor =
                    if (isSelected) PlanetTheme.colors.chipSelectedBackground else PlanetTheme.colors.chipBackground
                val textColor =
                    if (isSelected) PlanetTheme.colors.chipSelectedText else PlanetTheme.colors.textSecondary

                // Read during composition, since a CompositionLocal cannot be read inside the
                // click lambda.
                val callbacks = callbacksLocal.current
                val clickModifier = Modifier.noDoubleClickableModifierWithDefaults {
                    // A null tagName is sent as an empty string.
                    callbacks.systemLabelCallClick.invoke(triple.first.tagName ?: "")
                }//系统标签的点击逻辑
                // Background and clip come before the click modifier and the horizontal padding,
                // so the whole padded chip is rounded and clickable; the bottom padding sits
                // outside the background and spaces the rows, since crossAxisSpacing is 0.
                Text(
                    text = triple.first.tagName.toString(),
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .height(26.dp)
                        .background(bgColor, RoundedCornerShape(50.dp))
                        .clip(RoundedCornerShape(50.dp))
                        .then(clickModifier)
                        .padding(horizontal = 16.dp),
                    color = textColor,
                    fontSize = 12.sp,
                    lineHeight = 26.sp
                )
            }
        }
    }
}

/**
 * Flattens contentList into header and tag triples for FlewView. A header is emitted whenever
 * categoryName differs from the previous entry's, and indexFlow counts headers. Example:
 * categories A, A, B give header A with index 0 and header B with index 1, and the tags of both A
 * entries follow header 0. Entries with null tags add no chips.
 */
@Composable
fun RowScope.GroupContent(contentList: List<LabelContentEntity>, selectList: List<LabelSelectBean>) {
    if (contentList.isEmpty()) {
        showEmptyPlaceholder()
    } else {
        var indexFlow = 0
        var name = ""
        val items = mutableListOf<Triple<LabelItemContentEntity, Boolean, Int>>()
        for (itemContent in contentList) {
            if (name != itemContent.categoryName) {
                name = itemContent.categoryName
                // 添加分组标题
                items.add(Triple(
                    LabelItemContentEntity(null, itemContent.categoryName),
                    true,
                    indexFlow
                ))
                indexFlow++
            }
            // 添加标签项
            items.addAll(itemContent.tags?.map { tag ->
                Triple(tag, false, 0)
            } ?: emptyList())
        }
        // scrollable is false here, so this grid does not attach flowScrollState.
        FlewView(
            modifier = Modifier.padding(start = 16.dp),
            list = items,
            selectList = selectList,
            scrollable = false
        )
    }
}


/**
 * Fixed 91dp column holding the category list.
 */
@Composable
fun TypeSection(typeList: List<LabelContentEntity>) {
    Box(
        modifier = Modifier
            .width(91.dp)
            .fillMaxHeight()
    ) {
        VerticalScrollview(typeList)
    }
}

/**
 * 1dp vertical line between the category column and the tag grid, starting 12dp below the top.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxHeight()
            .width(1.dp)
            .background(PlanetTheme.colors.dividerColor, RoundedCornerShape(1.5.dp))
    )
}

/**
 * Default for callbacksLocal when no LabelCheckView provider is above. All four callbacks are the
 * same lambda, which ignores its argument, so clicks outside a provider do nothing.
 */
private fun createCallbacks(): AddLabelFragment.AddLabelCallbacks {
    val noop1: (String) -> Unit = { _ -> }
    return AddLabelFragment.AddLabelCallbacks(noop1, noop1, noop1, noop1)
}


/**
 * Left category column linked to the tag grid. Tapping a row highlights it and animates
 * flowScrollState to that category's header offset. While the grid scrolls, the effect highlights
 * the category whose header is at or above the scroll position and scrolls this column toward its
 * row.
 */
@Composable
fun VerticalScrollview(list: List<LabelContentEntity>) {

    // Plain local, not remembered: it starts at 0 on each recomposition and holds whatever the
    // positioning callback below last wrote, in pixels.
    var heightDifferenceDp = 0

    val configuration = LocalConfiguration.current
    // screenHeightDp passed through dpToPx, used below as the screen height in pixels.
    val statusBarHeightInPx = dpToPx(configuration.screenHeightDp.toFloat(), LocalContext.current)

    // Index of the highlighted row; starts at the first category.
    var selectIndex by remember { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on both scroll values, so the effect restarts on every scroll step of either list,
    // cancelling any animation the previous run started.
    LaunchedEffect(key1 = flowScrollState.value, key2 = categoryScrollState.value) {
        // Only reacts while flowScrollState reports a scroll in progress, so moving the category
        // column alone does not change the highlight.
        if (tagOffsets.size > 0 && flowScrollState.isScrollInProgress) {
            // Takes the last entry, in the map's iteration order, whose header offset is at or
            // above the scroll value. Example: offsets {0: 0, 1: 800, 2: 1500} and scroll 900
            // match keys 0 and 1, and key 1 is chosen.
            val entry = tagOffsets.entries.findLast { flowScrollState.value >= it.value }
            entry?.let {
                selectIndex = max(0, it.key)
                // 列表联动,切换到选中项目
                if (categoryOffsets.size > 0) {
                    // Example: a row offset of 1200 with heightDifferenceDp 900 scrolls the column
                    // to 300; any result of zero or less scrolls to the top.
                    val dpHeight = categoryOffsets.getOrDefault(selectIndex, 0F).toInt()
                    if (dpHeight - heightDifferenceDp > 0) {
                        categoryScrollState.animateScrollTo(dpHeight - heightDifferenceDp)
                    } else {
                        categoryScrollState.animateScrollTo(0)
                    }
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                heightDifferenceDp = (((statusBarHeightInPx) - coordinates.positionInWindow().y) / 2).toInt()
            }
            .verticalScroll(categoryScrollState), verticalArrangement = Arrangement.Top
    ) {
        // The row index doubles as the tagOffsets key, which matches GroupContent's header counter
        // only while no two consecutive entries share a categoryName.
        for (index in 0 until list.size) {
            Box(
                modifier = Modifier
                    .height(44.dp)
                    .padding(start = 16.dp)
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        categoryOffsets[index] = coordinates.positionInParent().y
                    }
                    .noDoubleClickableModifierWithDefaults {
                        // A tap highlights the row at once and scrolls the grid to that header's
                        // offset, or to the top when none has been recorded.
                        selectIndex = index
                        coroutineScope.launch {
                            flowScrollState.animateScrollTo(tagOffsets.getOrDefault(index, 0F).toInt())
                        }
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                // The highlighted row gets a small bar at its left edge and bold 13sp text; other
                // rows use 12sp text with no colour set.
                if (selectIndex == index) {
                    Box(modifier = Modifier
                        .fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                        Column(
                            modifier = Modifier
                                .height(11.dp)
                                .width(2.5.dp)
                                .background(PlanetTheme.colors.textSecondary, RoundedCornerShape(1.5.dp))
                        ) { }
                    }
                    Text(
                        modifier = Modifier.padding(start = 10.dp),
                        text = list[index].categoryName,
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp
                    )
                } else {
                    Text(
                        modifier = Modifier.padding(start = 10.dp),
                        text = list[index].categoryName,
                        fontSize = 12.sp,
                        lineHeight = 16.sp
                    )
                }
            }
        }
    }

}


/**
 * 已选择标签
 * @param labTitle String 标签标题
 * @param showStar Boolean 显示星座标签按钮
 * @param manager FragmentManager
 * @param selectList List<LabelSelectBean>
 * @param startList List<StarConstellationItem>
 * @param maxCount Int
 * @param showCustom Boolean 显示自定义标签按钮
 */
@SuppressLint("MutableCollectionMutableState")
@Suppress("MutableCollectionMutableState")
@Composable
fun CheckLabel(
    labTitle: String,
    showStar: Boolean,
    manager: FragmentManager,
    selectList: List<LabelSelectBean>,
    startList: List<StarConstellationItem>,
    maxCount: Int,
    showCustom: Boolean = true
) {
    // Not remembered, so a new ScrollState is created on every recomposition.
    val state = ScrollState(0)
    // Remembered copy of the selection, cleared and refilled from selectList on every composition
    // so it mirrors the parameter; the dialogs and the removal click use this list.
    val currentSelectList = remember {
        mutableStateListOf(*selectList.toTypedArray())
    }
    currentSelectList.clear()
    currentSelectList.addAll(selectList)

    Column {
        // Example: three chosen labels with maxCount 10 show the title followed by (3/10).
        Text(
            text = "$labTitle(${selectList.size}/$maxCount)",
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            color = PlanetTheme.colors.textPrimary,
            fontSize = 12.sp
        )
        // Fixed 110dp area; the whole FlowRow is a single lazy item, so all chips are composed
        // together.
        LazyColumn(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .verticalScroll(state)
                .fillMaxWidth()
                .height(110.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Chips are a copy of selectList plus action entries: the zodiac button when showStar
            // is true, and the custom button only when showStar and showCustom are both true.
            val list = selectList.toMutableList()
            if (showStar) {
                list.add(
                    LabelSelectBean("+ 星座标签", LabelTypeEnums.LABEL_TYPE_OTHER)
                )
                if (showCustom) {
                    list.add(
                        LabelSelectBean("+ 自定义标签", LabelTypeEnums.LABEL_TYPE_OTHER)
                    )
                }
            }
            item {
                val callbacks = callbacksLocal.current
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    mainAxisSpacing = 15.dp,
                    crossAxisSpacing = 0.dp,
                    mainAxisAlignment = MainAxisAlignment.Start
                ) {
                    list.forEach { item ->
                        val isSelected = item.value !in listOf("+ 星座标签", "+ 自定义标签")
                        val bgColor =
                            if (isSelected) PlanetTheme.colors.chipSelectedBackground else PlanetTheme.colors.chipBackground
                        val textColor =
                            if (isSelected) PlanetTheme.colors.chipSelectedText else PlanetTheme.colors.textSecondary

                        Box(
                            modifier = Modifier
                                .padding(bottom = 12.dp)
                                .height(26.dp)
                                .padding(start = 16.dp)
                                .clip(RoundedCornerShape(50))
                                .background(bgColor, RoundedCornerShape(50))
                                .noDoubleClickableModifierWithDefaults {
                                    when (item.value) {
                                        "+ 星座标签" -> {
                                            // The dialogs get currentSelectList, so they see the
                                            // selection as of the last composition.
                                            showZodiacDialog(manager, startList, currentSelectList, callbacks)
                                        }

                                        "+ 自定义标签" -> {
                                            showCustomLabelDialog(manager, currentSelectList, callbacks)
                                        }

                                        else -> {
                                            // Remove from selected list and call callback
                                            currentSelectList.remove(item)
                                            // Chips are drawn from selectList, not
                                            // currentSelectList, so the chip stays until the
                                            // caller passes a new selectList.
                                            callbacks.cancelSelectCallClick.invoke(item.value)
                                        }
                                    }
                                }
                        ) {
                            Text(
                                text = item.value,
                                color = textColor,
                                fontSize = 12.sp,
                                lineHeight = 26.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Opens CustomLabelDialog. A name already in selectList, compared by value, only shows a toast;
 * otherwise the name goes to customLabelCallClick, with null sent as an empty string.
 */
internal fun showCustomLabelDialog(
    manager: FragmentManager,
    selectList: List<LabelSelectBean>,
    callbacks: AddLabelFragment.AddLabelCallbacks
) {
    val dialog = CustomLabelDialog { tx ->
        if (selectList.find { it.value == tx } != null) {
            showToastWithDefaults("标签名称已存在")
        } else {
            callbacks.customLabelCallClick.invoke(tx ?: "")
        }
    }
    dialog.show(manager, "")
}

/**
 * Opens ZodiacDialog with the zodiac items and the current selection, forwarding each chosen value
 * to starLabelCallClick, with null sent as an empty string.
 */
internal fun showZodiacDialog(
    manager: FragmentManager,
    startList: List<StarConstellationItem>,
    selectList: List<LabelSelectBean>,
    callbacks: AddLabelFragment.AddLabelCallbacks
) {
    val dialog = ZodiacDialog(startList, selectList) { value ->
        callbacks.starLabelCallClick.invoke(value ?: "")
    }
    dialog.show(manager, "")
}

/**
 * Screen entry point. Callbacks are provided through callbacksLocal, so chips in CheckLabel and
 * FlewView reach the caller without the object being passed down; maxCount only feeds the title
 * count.
 */
@Composable
fun LabelCheckView(
    manager: FragmentManager,
    modifier: Modifier = Modifier,
    labTitle: String = "已选择标签",
    maxCount: Int = 10,
    showStar: Boolean = true,
    contentList: List<LabelContentEntity>,
    selectList: List<LabelSelectBean>,
    startList: List<StarConstellationItem>,
    showCustom: Boolean = true,
    callbacks: AddLabelFragment.AddLabelCallbacks
) {
    // provide callbacks to descendant composables without passing the interface explicitly
    CompositionLocalProvider(callbacksLocal provides callbacks) {
        Column(modifier = modifier) {
            CheckLabel(labTitle, showStar, manager, selectList, startList, maxCount, showCustom)


            showRecommendTitle()
            Row(Modifier.fillMaxSize()) {
                // The column and the grid both get the same contentList, and the scroll link
                // between them relies on that.
                TypeSection(contentList)
                Divider()
                GroupContent(contentList, selectList)
            }
        }
    }

}
