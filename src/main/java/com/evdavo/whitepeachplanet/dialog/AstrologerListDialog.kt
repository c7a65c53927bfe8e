/*
 * Builds a bottom-sheet filter dialog in Compose. Its choices live in three snapshot string lists,
 * a plain sort code and a sort display state. When Content first composes, loadCondition copies
 * any preselected values from selectCondition into that state. The section composables then render
 * chips from conditionConfig and toggle label strings in the shared lists, and the sort selector
 * writes sortState for display while filterContent keeps the reported code in sortType. Reset
 * clears all four values in place; confirm wraps the lists and sortType in a new
 * ConsultationCondition, passes it to onCompleted when one is set, and dismisses.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.model.entity.ConsultationCondition
import com.evdavo.whitepeachplanet.model.enums.AstrologerDialogEnum
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.net.utils.LogUtils

/**
 * 占卜筛选底部弹窗
 * @param conditionConfig 筛选条件配置项数据
 * @param selectCondition 查询条件选中项
 * @param onCompleted 完成按钮回调
 */
class AstrologerListDialog(
    var conditionConfig: ConsultationCondition,
    var selectCondition: ConsultationCondition?,
    var onCompleted: ((ConsultationCondition) -> Unit)? = null,
) :
    ComposeDialog() {

    /**
     * Converts the same 484 dp that filterContent gives its root column into pixels, so the window
     * and the drawn sheet have the same height. requireActivity throws if the dialog is not
     * attached to an activity when the height is asked for.
     */
    override fun getHeight() = dpToPixelsI(484, requireActivity())

    /**
     * 方向
     */
    var direction: MutableList<String> = mutableStateListOf()

    /**
     * 方式
     */
    var mode: MutableList<String> = mutableStateListOf()

    /**
     * 类型
     */
    var type: MutableList<String> = mutableStateListOf()

    /**
     * 排列方式
     */
    private var sortType = ""

    /**
     * 排列状态
     */
    var sortState: MutableState<String> = mutableStateOf("")

    /**
     * remember without keys runs loadCondition once, when Content enters composition, and not on
     * later recompositions. This keeps the preset values from overwriting chip taps every time the
     * state lists change and the content recomposes.
     */
    @Composable
    override fun Content() {
        // 加载默认值
        remember { loadCondition() }
        filterContent()
    }

    /**
     * 自定义标签
     * @param text 显示文本
     * @param isSelected 是否选中
     * @param modifier 默认参数修改修饰符
     * @param onSelect 点击事件
     */
    @Composable
    fun ratingChip(
        text: String = "按好评率优先",
        isSelected: Boolean = false,
        modifier: Modifier = Modifier,
        onSelect: (String) -> Unit = {}
    ) {
        // Modifier order sets what is drawn and what is tappable. Border and background are drawn
        // first, then the optional overlay, then vertical padding and the caller's modifier. The
        // click handler comes last, so it only catches taps inside the padded and modified area,
        // not on the 11 dp padding itself.
        Text(
            modifier = Modifier
                .border(
                    1.dp,
                    color = Color(if (isSelected) 0xFF02D772 else 0xFFEDEEF2),
                    RoundedCornerShape(4.dp)
                )
                .background(
                    color = Color(if (isSelected) 0xFFF2FDF8 else 0xFFFFFFFF)
                )
                .let {
                    // When selected, Modifier.paint draws the n0 mipmap centred over the tinted
                    // background and beneath the text. Unselected chips skip it and keep the plain
                    // modifier chain.
                    if (isSelected) it.then(
                        Modifier.paint(painterResource(R.mipmap.n0), alignment = Alignment.Center)
                    ) else it
                }
                .padding(vertical = 11.dp)
                .then(modifier)
                .noDoubleClickableModifierWithDefaults {
                    // Hands back the chip's own label, so callers identify the choice by its text
                    // rather than by an index.
                    onSelect.invoke(text)
                },
            text = text,
            color = Color(0xFF0A1220),
            fontSize = 13.sp, textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * 选择分组标签
     * @param text 显示文本
     * @param isSelected 是否选中
     * @param modifier 默认参数修改修饰符
     * @param onSelect 点击事件
     */
    @Composable
    fun selectChip(
        text: String = "按好评率优先",
        isSelected: Boolean = false,
        modifier: Modifier = Modifier,
        onSelect: (String) -> Unit = {}
    ) {
        // Same layout, colours and modifier order as ratingChip. The chip keeps no state of its
        // own: how it looks depends only on the isSelected flag the caller passes in.
        Text(
            modifier = Modifier
                .border(
                    1.dp,
                    color = Color(if (isSelected) 0xFF02D772 else 0xFFEDEEF2),
                    RoundedCornerShape(4.dp)
                )
                .background(
                    color = Color(if (isSelected) 0xFFF2FDF8 else 0xFFFFFFFF)
                )
                .let {
                    if (isSelected) it.then(
                        Modifier.paint(painterResource(R.mipmap.n0), alignment = Alignment.Center)
                    ) else it
                }
                .padding(vertical = 11.dp)
                .then(modifier)
                .noDoubleClickableModifierWithDefaults {
                    onSelect.invoke(text)
                },
            text = text,
            color = Color(0xFF0A1220),
            fontSize = 13.sp, textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * 选择分组标签
     * @param text 显示文本
     * @param isSelected 是否选中
     * @param modifier 默认参数修改修饰符
     * @param onSelect 点击事件
     */
    @Composable
    fun filterChip(
        text: String = "按好评率优先",
        isSelected: Boolean = false,
        modifier: Modifier = Modifier,
        onSelect: (String) -> Unit = {}
    ) {
        // Unlike the other two chips, the click handler sits before widthIn and padding. As a
        // result, the whole chip reacts to taps, including its 6 dp horizontal and 11 dp vertical
        // padding, and it is at least 55 dp wide. The caller's modifier is applied innermost,
        // after that padding.
        Text(
            modifier = Modifier
                .border(
                    1.dp,
                    color = Color(if (isSelected) 0xFF02D772 else 0xFFEDEEF2),
                    RoundedCornerShape(4.dp)
                )
                .background(
                    color = Color(if (isSelected) 0xFFF2FDF8 else 0xFFFFFFFF)
                )
                .let {
                    if (isSelected) it.then(
                        Modifier.paint(painterResource(R.mipmap.n0), alignment = Alignment.Center)
                    ) else it
                }
                .noDoubleClickableModifierWithDefaults {
                    onSelect.invoke(text)
                }
                .widthIn(min = 55.dp)
                .padding(horizontal = 6.dp, vertical = 11.dp)
                .then(modifier),
            text = text,
            color = Color(0xFF0A1220),
            fontSize = 13.sp, textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * 排列方式选择
     * @param positiveText 显示文本
     * @param negativeText 第二个排列方式文本
     * @param onChange 选中回调，选中时回传"1"，取消时回传空串
     */
    @Composable
    fun sortSelector(
        positiveText: String = "按好评率优先",
        negativeText: String = "按服务数优先",
        onChange: (String) -> Unit = {}
    ) {
        // Works as a toggle. With the defaults, a first tap on 按好评率优先 sets sortState to that text
        // and reports "1". A second tap on the same chip sets sortState back to "" and reports "".
        fun onSelect(text: String) {
            if (sortState.value == text) {
                sortState.value = ""
                onChange.invoke("")
            } else {
                sortState.value = text
                onChange.invoke("1")
            }
        }
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isSelected comes from comparing the label with sortState.value. When
                // loadCondition or the reset handler changes sortState, the chip's highlight
                // updates on the next recomposition.
                filterChip(
                    text = positiveText,
                    isSelected = positiveText == sortState.value,
                    modifier = Modifier.padding(horizontal = 18.dp)
                ) {
                    onSelect(it)
                }
            }
        }
    }

    /**
     * 详情列表标题
     * @param text 显示文本
     */
    @Composable
    fun sectionTitle(text: String) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color(0xFF0A1220),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * 底部重置确定控件
     * @param onReset 重置点击事件
     * @param onConfirm 确定点击事件
     */
    @Composable
    fun actionButtons(onReset: () -> Unit = {}, onConfirm: () -> Unit = {}) {
        // A fixed 44 dp row: the reset text keeps a 127 dp width and the confirm button takes the
        // remaining width through weight. The button's 12 dp start padding provides the gap
        // between the two.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // lineHeight matches the 44 dp row height, so the single line of text sits vertically
            // centred inside the bordered box.
            Text(
                "重置",
                modifier = Modifier
                    .width(127.dp)
                    .fillMaxHeight()
                    .border(
                        1.dp,
                        color = Color(0xFFEDEEF2),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .noDoubleClickableModifierWithDefaults {
                        onReset.invoke()
                    },
                color = Color(0xFF0A1220),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 44.sp,
            )
            Button(
                onClick = { onConfirm.invoke() },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(start = 12.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = PlanetTheme.colors.primary),
                border = BorderStroke(1.dp, Color(0xFFEDEEF2))
            ) { Text("确定") }
        }
    }

    /**
     * Lays out the whole sheet: a header row with a close image, a scrolling body with the sort
     * selector and three chip sections, and the reset and confirm row. All selection state it
     * reads and writes belongs to the dialog instance, not to composition.
     */
    @Composable
    fun filterContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(484.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(vertical = 16.dp)
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("列表筛选", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Closing here calls dismiss without calling onCompleted, so changes made since
                // the dialog opened are not reported.
                Image(
                    painter = painterResource(R.mipmap.o0),
                    contentDescription = "",
                    modifier = Modifier.noDoubleClickableModifierWithDefaults { dismiss() },
                )
            }
            // The body has a fixed height and scrolls, so long option lists scroll inside it and
            // the action buttons stay on the sheet. gridItems gives its LazyVerticalGrid a finite
            // max height, which Compose requires for a lazy grid inside a vertically scrolling
            // parent.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(357.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                sectionTitle("排列方式")
                // The reported code goes into sortType, a plain field rather than state, because
                // only the confirm and reset handlers read it. The highlight itself follows
                // sortState.
                sortSelector(
                    AstrologerDialogEnum.PositiveReviews.text,
                    AstrologerDialogEnum.NumberOfServices.text,
                    onChange = {
                        sortType = it
                    }
                )
                sectionTitle("咨询类型")
                // Each section gets its own state list, so the same label can be selected
                // independently in different sections. type, mode and direction are the lists that
                // loadCondition filled.
                flowItems(itemsParam = conditionConfig.consultationTypes, listData = type)
                sectionTitle("交付方式")
                gridItems(itemsParam = conditionConfig.consultationModes, listData = mode)
                sectionTitle("咨询方向")
                flowItems(5, conditionConfig.consultationDirections, direction)
            }
            // Reset clears every selection and the sort in place, but leaves the dialog open and
            // reports nothing. Only the confirm handler calls onCompleted.
            actionButtons({
                direction.clear()
                mode.clear()
                type.clear()
                sortState.value = ""
                sortType = ""
            }
            ) {
                LogUtils.debug(
                    "AstrologerListDialog.ContentView: ${direction.toList()} ${
                        mode.toList()
                    } ${type.toList()}"
                )
                onCompleted.let {
                    // The condition is built positionally from direction, mode and type, in the
                    // order their labels were loaded or tapped, plus sortType. sortType is "",
                    // "1", or the code loaded from selectCondition.
                    onCompleted?.invoke(
                        ConsultationCondition(
                            direction, mode, type, sortType
                        )
                    )
                }
                // Dismisses only after onCompleted has returned, so the dialog stays up while the
                // callback runs.
                dismiss()
            }
        }
    }

    /**
     * 详情列表
     * @param itemsParam 显示内容
     * @param listData 选中数据
     */
    @Composable
    fun flowItems(
        maxSize: Int = 3,
        itemsParam: List<String>,
        listData: MutableList<String>
    ) {
        // The height cap uses the option count divided by 3, rounded up, with moreResult adding a
        // row for a partial last row. For example, 7 options give 7 / 3 = 2 plus 1 = 3 rows, a 180
        // dp cap; 6 options give 2 rows, 120 dp; an empty list gives a 0 dp cap.
        var moreResult = 1
        if (itemsParam.size % 3 == 0) {
            moreResult = 0
        }
        // FlowRow wraps chips by their measured widths, so a line may hold more or fewer than
        // three chips. The 60 dp-per-three formula only bounds the height.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    0.dp,
                    max = (60 * (itemsParam.size / 3 + moreResult)).dp
                ),
            mainAxisSpacing = 12.dp,
            crossAxisSpacing = 8.dp,
            lastLineMainAxisAlignment = MainAxisAlignment.Start
        ) {
            itemsParam.forEach {
                // Selection comes from listData.contains on every composition. Because listData is
                // a snapshot state list, the add and remove calls in the tap handler recompose the
                // chips that read it.
                filterChip(
                    text = it,
                    isSelected = listData.contains(it),
                    onSelect = { text ->
                        if (listData.contains(text)) {
                            // Toggle: a selected label is removed and an unselected one is
                            // appended. The list therefore keeps selection order, and tapping
                            // never adds the same label twice.
                            listData.remove(text)
                        } else {
                            listData.add(text)
                        }
                    })
            }
        }
    }

    /**
     * 详情列表
     * @param maxSize 列数
     * @param itemsParam 显示内容
     * @param listData 选中数据
     */
    @Composable
    fun gridItems(
        maxSize: Int = 3,
        itemsParam: List<String>,
        listData: MutableList<String>
    ) {
        var moreResult = 1
        if (itemsParam.size % 3 == 0) {
            moreResult = 0
        }
        // Fixed maxSize columns, three by default, give every chip an equal cell width. The
        // spacing is 8 dp both ways, unlike the 12 dp and 8 dp used in the flow sections.
        LazyVerticalGrid(
            columns = GridCells.Fixed(maxSize),
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    0.dp,
                    max = (60 * (itemsParam.size / 3 + moreResult)).dp
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            itemsIndexed(itemsParam) { _, it ->
                filterChip(
                    text = it,
                    isSelected = listData.contains(it),
                    onSelect = { text ->
                        if (listData.contains(text)) {
                            // Same toggle as flowItems: remove when present, otherwise append to
                            // the end of this section's list.
                            listData.remove(text)
                        } else {
                            listData.add(text)
                        }
                    })
            }
        }
    }

    /**
     * 加载默认选择参数
     */
    private fun loadCondition() {
        // Each list is replaced by the values in the order given by selectCondition. A null selectCondition
        // or a null field leaves that list as it is.
        selectCondition?.consultationDirections?.let {
            // 选择
            direction.clear()
            direction.addAll(it)
        }
        selectCondition?.consultationModes?.let {
            // 选择
            mode.clear()
            mode.addAll(it)
        }
        selectCondition?.consultationTypes?.let {
            // 选择
            type.clear()
            type.addAll(it)
        }
        // The sort code is kept as-is for confirmation. sortState gets the display text of the
        // matching AstrologerDialogEnum entry, so the text comparison in sortSelector highlights
        // the right chip. A code that is not numeric makes toIntOrNull pass null to fromType.
        selectCondition?.sortType?.let {
            sortType = it
            sortState.value = AstrologerDialogEnum.fromType(it.toIntOrNull())?.text.toString()
        }
    }
}
