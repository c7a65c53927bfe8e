/*
 * Holds the state of an astrologer recommendation filter popup and draws it with Compose: a tab
 * row of categories, the section for the chosen category, and reset and confirm buttons. Filter
 * taps go through the toggle and select methods, which edit the SnapshotStateLists and then call
 * syncRequest. syncRequest copies the selections into the shared request object and recomputes
 * which categories carry an active filter. applyRequest loads an existing request back into the
 * lists; it must run after intro is set, because tool and style ids are matched against intro's
 * options. On confirm, applyPriceRange writes the slider range first, then buildRequest fills the
 * remaining fields, and that same request object is handed to onChange.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evdavo.whitepeachplanet.view.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.ConsultEnum
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.AstrologerSetting
import com.evdavo.whitepeachplanet.model.entity.RangePriceBean
import com.evdavo.whitepeachplanet.model.entity.RequestAstrologerMore
import com.evdavo.whitepeachplanet.model.entity.TabViewWrapper
import com.evdavo.whitepeachplanet.model.entity.recommend.IRecommendListener
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable
import evdavo.taobaibai.base.utils.tagClickable

class ConRecommendDialogToolView {
    /**
     * Lower slider bound. PriceSection overwrites it on each composition from the first preset's
     * typeId, and applyPriceRange compares against it to decide whether the start counts as
     * unbounded.
     */
    var minPrice = 0f
    /**
     * Categories that currently hold an active filter, handed to ConsultEnumRow as
     * includeDataEnums. syncRequest rebuilds it and applyRequest refills it; it starts with
     * DIRECTION only.
     */
    var consultTypes = mutableStateListOf(ConsultEnum.DIRECTION)
    /**
     * The category whose section is shown. Tab taps set it, and so does FilterPopupContent's ce
     * argument.
     */
    var consultType = mutableStateOf(ConsultEnum.DIRECTION)
    /**
     * Source of the selectable tools, styles and constellations. When it or the needed list is
     * null, the matching section draws nothing and applyRequest skips tool and style ids.
     */
    var intro: AstrologerIntro? = AstrologerIntro()
    /**
     * Preset price buckets for the PRICE section. Each typeId is read as "start-end".
     */
    var priceRanges: List<RangePriceBean> = ArrayList()
    /**
     * Upper slider bound, handled like minPrice but taken from the last preset's typeId.
     */
    var maxPrice = 1000f

    /**
     * The one request object that every write goes to. buildRequest returns this same instance
     * rather than a new one, and applyRequest replaces it.
     */
    var request = RequestAstrologerMore()
    /**
     * Selected constellation names, possibly only the "不限" placeholder, which toggleConstellation
     * keeps mutually exclusive with real names.
     */
    private val constellations = mutableStateListOf<String>()
    /**
     * Selected tools. An id-0 "不限" entry may sit beside real picks; it is dropped when ids are
     * written to the request.
     */
    val skilledTools = mutableStateListOf<AstrologerSetting.SkilledTools>()
    val styles = mutableStateListOf<AstrologerSetting.Style>()
    /**
     * The shown paths keep at most one entry here: selectSex replaces it, and resetFilters clears
     * before adding.
     */
    val sexes = mutableStateListOf<String>()
    /**
     * Evaluated once at construction from the request present then, falling back to the bounds for
     * null ends. Later only explicit assignments move it, so applyRequest sets it itself.
     */
    val priceRange =
        mutableStateOf(
            (request.priceRangeStart?.toFloat() ?: minPrice)..(request.priceRangeEnd?.toFloat()
                ?: maxPrice)
        )

    /**
     * Reset restores every placeholder and the full price range but leaves the request untouched.
     * Confirm first folds the slider range into the request, then runs onConfirm.
     */
    @Composable
    fun ActionButtons(onReset: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
        ) {
            Button(
                onClick = { onResetClick() },
                modifier = Modifier.weight(0.38f),
                shape = RoundedCornerShape(80),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(com.evdavo.commonres.R.color.reset_btn_bg)),
                border = BorderStroke(1.dp, colorResource(R.color.reset_btn_border))
            ) { Text("重置") }

            Button(
                onClick = { applyPriceRange(onConfirm) },
                modifier = Modifier.weight(0.62f),
                shape = RoundedCornerShape(80),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.confirm_btn_bg)),
                border = BorderStroke(1.dp, colorResource(R.color.confirm_btn_bg))
            ) { Text("确定") }
        }
    }

    /**
     * Example with bounds 0..1000: a range of 200.7..1000.0 truncates to 200 and 1000, giving
     * priceRangeStart 200 and priceRangeEnd null, since an end at the bound means no upper limit.
     * A range of 0..1000 clears both.
     */
    private fun applyPriceRange(onConfirm: (() -> Unit)?) {
        val startInt = priceRange.value.start.toInt()
        val endInt = priceRange.value.endInclusive.toInt()
        request.priceRangeStart = if (startInt.toFloat() == minPrice) null else startInt
        request.priceRangeEnd = if (endInt.toFloat() == maxPrice) null else endInt
        // onConfirm runs after the price fields are written, so the request it builds already
        // carries them.
        onConfirm?.invoke()
    }

    /**
     * Uses force so that placeholders come back even while the request still holds values.
     */
    private fun onResetClick() {
        resetFilters(true)
    }

    /**
     * buildRequest mutates and returns the shared request, so onChange receives the same object
     * this class keeps editing.
     */
    private fun confirmFilter(onChange: ((RequestAstrologerMore) -> Unit)?) {
        onChange?.invoke(buildRequest())
    }

    private fun selectConsultType(it: ConsultEnum) {
        consultType.value = it
    }

    /**
     * The ColumnScope receiver lets it sit directly in the popup's Column. Changing consultType
     * recomposes into another section.
     */
    @Composable
    fun ColumnScope.ContentByType() {
        when (consultType.value) {
            ConsultEnum.DIRECTION -> SkilledToolSection()
            ConsultEnum.CONSTELLATION -> ConstellationSection()
            ConsultEnum.PRICE -> PriceSection(priceRanges)
            ConsultEnum.OTHER -> StyleSection()
        }
    }

    @Preview
    @Composable
    fun FilterPopupContent(
        f: Dp = 0.dp,
        list: List<ConsultEnum> = listOf(ConsultEnum.DIRECTION),
        ce: ConsultEnum = ConsultEnum.DIRECTION,
        onChange: ((RequestAstrologerMore) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        // Keyed on ce, so the caller's category applies on first show and whenever a different one
        // is passed. Tab taps in between are not overridden.
        LaunchedEffect(key1 = ce) {
            consultType.value = ce
        }
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    PlanetTheme.colors.popupBackground,
                    RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
                )
                .padding(top = f)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping a tab only changes which section is shown. includeDataEnums receives the
            // live consultTypes list.
            ConsultEnumRow(
                ce = consultType.value,
                includeDataEnums = consultTypes,
                function = {
                    selectConsultType(it)
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            ContentByType()
            // The trailing lambda fills onConfirm, so confirm builds the request and hands it to
            // onChange; onReset stays null.
            ActionButtons {
                confirmFilter(onChange)
            }
        }
    }

    /*================================ 内容分段 ================================*/
    /** 性别 + 个人风格（聚合） */
    @Composable
    fun StyleSection() {
        // Draws nothing unless intro has a style list, and that also hides the sex choices.
        val styleList = intro?.style
        styleList?.let {
            Column(
                Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "性别",
                    Modifier,
                    PlanetTheme.colors.titleText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
                // selectSex stores the label itself. syncRequest later maps 男 to 1, 女 to 0 and
                // anything else to null.
                val sexTypes = listOf("不限", "男", "女")
                CheckableStringList(
                    Modifier.padding(top = 12.dp),
                    sexTypes, sexes
                ) {
                    selectSex(it)
                }

                Text(
                    "个人风格",
                    Modifier.padding(top = 16.dp),
                    PlanetTheme.colors.titleText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
                CheckableGrid(
                    Modifier.padding(top = 12.dp),
                    it, styles
                ) {
                    toggleStyle(it)
                }
            }
        }
    }

    /** 擅长工具 */
    @Composable
    fun SkilledToolSection() {
        // Skipped when intro or its tool list is null. Checked state comes from equal entries in
        // skilledTools.
        intro?.skilledTools?.let {
            CheckableGrid(Modifier.padding(top = 12.dp).padding(horizontal = 16.dp), it, skilledTools) {
                toggleSkilledTool(it)
            }
        }
    }

    /** 价格区间 */
    @Preview
    @Composable
    fun PriceSection(
        list: List<RangePriceBean> = listOf(
            RangePriceBean("0-200", "200钻以下"),
            RangePriceBean("200-500", "200-500钻"),
            RangePriceBean("500-800", "500-800钻"),
            RangePriceBean("800-1000", "800钻以上")
        )
    ) {
        // Recomputed on every composition; a first preset of "0-200" gives 0. An empty list, or a
        // start that does not parse, throws inside the try and falls back to 0.
        minPrice = try {
            list.first().typeId.split("-")[0].toFloat()
        } catch (e: Exception) {
            0f
        }
        // A last preset of "800-1000" gives 1000. An empty list, a typeId without a dash, or an
        // end that does not parse falls back to 1000.
        maxPrice = try {
            list.last().typeId.split("-")[1].toFloat()
        } catch (e: Exception) {
            1000f
        }
        Column(
            Modifier
                .background(PlanetTheme.colors.popupBackground)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gives the index of the preset matching the truncated range, -1 when the range spans
            // the full bounds (the "不限" line lights up), or -2 when nothing matches. With the
            // default presets, 200..500 gives 1, 0..1000 gives -1 and 150..450 gives -2.
            val selectInt = remember(priceRange.value, list) {
                val start = priceRange.value.start.toInt().toFloat()
                val end = priceRange.value.endInclusive.toInt().toFloat()
                list.indices.firstOrNull { idx ->
                    val arr = list[idx].typeId.split("-")
                    if (arr.size != 2) return@firstOrNull false
                    val s = arr[0].toFloatOrNull() ?: 0f
                    val e = arr[1].toFloatOrNull() ?: 0f
                    // The first preset matches on a zero start rather than on its own start value,
                    // so "0-200" highlights for 0..200.
                    if (idx == 0) {
                        start == 0f && end == e
                    } else {
                        start == s && end == e
                    }
                } ?: run {
                    if (start == minPrice && end == maxPrice) -1 else -2
                }
            }
            // 不限文字
            Text(
                "不限",
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .height(31.dp)
                    .wrapContentHeight()
                    .noDoubleClickable {
                        resetPriceRange()
                    },
                textAlign = TextAlign.Center,
                color = if (selectInt == -1) PlanetTheme.colors.selectedText else PlanetTheme.colors.normalText,
                fontSize = 14.sp
            )
            // Tapping a preset moves both thumbs and both request bounds at once.
            list.forEachIndexed { index, range ->
                Text(
                    text = range.typeName,
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth()
                        .height(31.dp)
                        .wrapContentHeight()
                        .noDoubleClickable {
                            selectPriceRange(range)
                        },
                    textAlign = TextAlign.Center,
                    color = if (index == selectInt)
                        PlanetTheme.colors.selectedText else PlanetTheme.colors.normalText,
                    fontSize = 14.sp
                )
            }
            // 价格区间
            PriceRangeSlider(
                range = priceRange.value,
                onRangeChange = { onRangeSelected(it) },
                range1 = minPrice..maxPrice,
                modifier = Modifier
                    .padding(start = 25.dp, top = 16.dp, end = 25.dp)
                    .height(24.dp),
                steps = 9,
            )
            // 价格提示区
            // 动态生成刻度值（步长100）
            val scaleValues = (minPrice.toInt()..maxPrice.toInt() step 100).map { it.toString() }
            // One label per 100 between the bounds, each with equal weight; bounds of 0..1000
            // yield 11 labels, from 0 to 1000.
            Row(
                Modifier
                    .padding(start = 15.dp, end = 15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                scaleValues.forEachIndexed { _, s ->
                    Text(
                        text = s,
                        Modifier
                            .height(21.dp)
                            .weight(1.0f)
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center,
                        color = PlanetTheme.colors.normalText,
                        fontSize = 10.sp
                    )
                }
            }
        }
    }

    /** 星座 */
    @Composable
    fun ConstellationSection() {
        // The names come straight from intro, and each selection goes through
        // toggleConstellation's "不限" rule.
        intro?.skilledConstellations?.let {
            CheckableStringList(
                Modifier.padding(top = 12.dp).padding(horizontal = 16.dp),
                it, constellations
            ) {
                toggleConstellation(it)
            }
        }
    }

    /** 自定义双滑块Slider */
    @Composable
    fun PriceRangeSlider(
        range: ClosedFloatingPointRange<Float>,
        onRangeChange: (ClosedFloatingPointRange<Float>) -> Unit,
        modifier: Modifier = Modifier,
        range1: ClosedFloatingPointRange<Float> = 30f..100f,
        onValueChangeFinished: (() -> Unit)? = null,
        steps: Int = 0,
    ) {
        // Tick colors are transparent, so step marks are not visible; only the tracks and thumbs
        // show.
        val colors = SliderDefaults.colors(
            activeTrackColor = PlanetTheme.colors.sliderActive,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = PlanetTheme.colors.sliderInactive,
            inactiveTickColor = Color.Transparent
        )
        // Range, bounds and steps are passed through unchanged; each thumb is drawn as a 20dp
        // white circle.
        CrossRangeSlider(
            range,
            onRangeChange,
            modifier,
            valueRange = range1,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
            colors = colors,
            startThumbContent = {
                Spacer(Modifier.size(20.dp).background(Color.White, CircleShape))
            },
            endThumbContent = {
                Spacer(Modifier.size(20.dp).background(Color.White, CircleShape))
            },
        )
    }

    /*================================ 通用组件 ================================*/
    @Composable
    fun <T : IRecommendListener> CheckableGrid(
        modifier: Modifier,
        list: List<T>, checkList: SnapshotStateList<T>,
        itemClick: (T) -> Unit,
    ) {
        // A fixed four-column grid. An item counts as checked when checkList contains an equal
        // item, so the equality of T decides the highlight.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(13.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            itemsIndexed(list) { _, item ->
                FilterTag(item.title, checkList.contains(item)) { itemClick(item) }
            }
        }
    }

    /**
     * Adapts plain strings to the IRecommendListener grid by wrapping them in TabViewWrapper, and
     * passes the wrapper's title back on click.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun CheckableStringList(
        modifier: Modifier,
        list: List<String>,
        checkList: SnapshotStateList<String>,
        itemClick: (String) -> Unit
    ) {
        val displayList = remember { list.map { TabViewWrapper(it) } }
        // Keyed on a copy of checkList's contents, so the wrapped checked list is rebuilt whenever
        // the selected strings change.
        val checkedItems = remember(checkList.toList()) {
            checkList.map { TabViewWrapper(it) }.toMutableStateList()
        }
        // Remembered per itemClick, so the grid keeps receiving the same lambda while the same
        // callback is passed.
        val onItemClick = remember(itemClick) { { item: TabViewWrapper -> onTabItemClick(itemClick, item) } }
        CheckableGrid(modifier, displayList, checkedItems, onItemClick)
    }

    private fun onTabItemClick(
        itemClick: (String) -> Unit,
        clickItem: TabViewWrapper,
    ) {
        itemClick(clickItem.title)
    }

    /**
     * z picks the selected or the normal colors. Long text is cut to one line with an ellipsis.
     */
    @Composable
    fun FilterTag(s: String = "不限", z: Boolean = false, click: () -> Unit) {
        val backgroundColor = if (z) colorResource(R.color.tag_selected_bg) else colorResource(R.color.tag_normal_bg)
        val textColor = if (z) colorResource(R.color.tag_selected_text) else colorResource(R.color.tag_normal_text)
        Text(
            text = s,
            Modifier
                .tagClickable(onClick = click)
                .background(backgroundColor, RoundedCornerShape(6.dp))
                .padding(horizontal = 3.dp)
                .padding(vertical = 5.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Single choice: tapping the sex that is already chosen keeps it rather than clearing it.
     */
    private fun selectSex(it: String) {
        if (!sexes.contains(it)) {
            sexes.clear()
            sexes.add(it)
        }
        syncRequest()
    }

    /**
     * The id == 0 "不限" entry from resetFilters() toggles like any other. It never reaches the
     * request because id 0 is filtered out there.
     */
    private fun toggleStyle(item: AstrologerSetting.Style) {
        if (styles.contains(item)) {
            styles.remove(item)
        } else {
            styles.add(item)
        }
        syncRequest()
    }

    /**
     * A plain toggle. Unlike constellations, picking a tool leaves the id-0 "不限" entry checked;
     * only the conversion into the request drops it.
     */
    private fun toggleSkilledTool(item: AstrologerSetting.SkilledTools) {
        if (skilledTools.contains(item)) {
            skilledTools.remove(item)
        } else {
            skilledTools.add(item)
        }
        syncRequest()
    }

    /** 重置价格区间 */
    private fun resetPriceRange() {
        // Unlike dragging, this also clears the request bounds, so syncRequest removes PRICE from
        // consultTypes.
        priceRange.value = minPrice..maxPrice
        request.priceRangeStart = null
        request.priceRangeEnd = null
        syncRequest()
    }

    /** 选择 */
    private fun selectPriceRange(item: RangePriceBean) {
        // "200-500" gives 200..500 with request bounds 200 and 500. A start that does not parse
        // becomes 0 and an end becomes maxPrice. A typeId that does not split into exactly two
        // parts changes nothing, but the method still syncs.
        val arr = item.typeId.split("-")
        if (arr.size == 2) {
            val start = arr[0].toFloatOrNull() ?: 0f
            val end = arr[1].toFloatOrNull() ?: maxPrice
            priceRange.value = start..end
            request.priceRangeStart = start.toInt()
            request.priceRangeEnd = end.toInt()
        }
        syncRequest()
    }

    /**
     * Dragging updates only the slider and leaves the request bounds for confirm, so the PRICE
     * marker still reflects the bounds written earlier.
     */
    private fun onRangeSelected(newRange: ClosedFloatingPointRange<Float>) {
        priceRange.value = newRange
        syncRequest()
    }

    /**
     * Example: from [不限], tapping A empties the list and adds A, and tapping A again leaves it
     * empty. Tapping 不限 at any point leaves only [不限], since the list is cleared before 不限 is
     * added.
     */
    private fun toggleConstellation(item: String) {
        // 不限 ↔ 具体星座：只能选一类
        if (item == "不限") {
            constellations.clear()
        } else {
            val hadLimit = constellations.firstOrNull { it == "不限" }
            if (hadLimit != null) {
                // Relies on 不限 being first; every shown path that adds it clears the list just
                // before.
                constellations.removeAt(0)
            }
        }
        if (constellations.contains(item)) {
            constellations.remove(item)
        } else {
            constellations.add(item)
        }
        syncRequest()
    }

    /**
     * Assigns the request first, so resetFilters puts placeholders only where its fields are
     * empty. resetFilters does not reset the price range here, so a request without bounds keeps
     * whatever range the slider had.
     */
    fun applyRequest(request: RequestAstrologerMore) {
        this.request = request
        // 先重置
        this.resetFilters()
        // 技能
        intro?.skilledTools?.also { intro ->
            intro.associateBy { it.id }.apply {
                if (isNotEmpty()) {
                    // Ids with no matching option in intro are skipped. Each match adds DIRECTION
                    // again, so consultTypes can hold repeats until the next syncRequest clears
                    // it.
                    request.skilledToolsIds?.forEach { id ->
                        get(id)?.let { skilledType ->
                            this@ConRecommendDialogToolView.skilledTools.add(skilledType)
                            consultTypes.add(ConsultEnum.DIRECTION)
                        }
                    }
                }
            }
        }
        // 风格
        intro?.style?.also { intro ->
            intro.associateBy { it.id }.apply {
                if (isNotEmpty()) {
                    request.homeStyleIds?.forEach { id ->
                        get(id)?.let { styleType ->
                            this@ConRecommendDialogToolView.styles.add(styleType)
                            consultTypes.add(ConsultEnum.OTHER)
                        }
                    }
                }
            }
        }
        request.sex?.let { sex ->
            val sexString = sex.toString()
            if (sexString.isNotEmpty()) {
                // Reverses syncRequest's mapping: 1 becomes 男, 0 becomes 女, any other value 不限.
                // resetFilters left sexes empty because sex is not null here, so this is the only
                // entry.
                val sexType = when (sexString) {
                    "1" -> "男"
                    "0" -> "女"
                    else -> "不限"
                }
                sexes.add(sexType)
                consultTypes.add(ConsultEnum.OTHER)
            }
        }
        // 星座
        request.skilledConstellations?.takeIf { it.isNotEmpty() }?.let {
            // Names are added as given. resetFilters skipped the 不限 placeholder because this list
            // is not empty.
            constellations.addAll(it)
            consultTypes.add(ConsultEnum.CONSTELLATION)
        }
        // 价格区间
        if (!(request.priceRangeStart == null && request.priceRangeEnd == null)) {
            // Either bound alone marks PRICE, and a missing end takes the current bound; for
            // example, start 300 with no end gives 300..maxPrice.
            val start = request.priceRangeStart?.toFloat() ?: minPrice
            val end = request.priceRangeEnd?.toFloat() ?: maxPrice
            priceRange.value = start..end
            consultTypes.add(ConsultEnum.PRICE)
        }
    }

    /**
     * Leaves the price bounds as they are; applyPriceRange, selectPriceRange and resetPriceRange
     * write those. On the confirm path, applyPriceRange runs before this.
     */
    fun buildRequest(): RequestAstrologerMore {
        val req = request
        // The first entry decides. The 不限 placeholder or an empty list gives null, meaning no sex
        // filter.
        req.sex = when (sexes.firstOrNull()) {
            "男" -> 1; "女" -> 0; else -> null
        }

        // Drops the id-0 placeholder, so a list holding only 不限 becomes an empty id list.
        req.skilledToolsIds = skilledTools
            .filter { it.id != 0L }
            .map { it.id }.toMutableList()

        req.homeStyleIds = styles
            .filter { it.id != 0L }
            .map { it.id }.toMutableList()

        req.skilledConstellations = constellations.filter { it != "不限" }.toMutableList()
        return req
    }

    /**
     * Makes the same field writes as buildRequest, then rebuilds consultTypes from the written
     * request, so each tab shows whether its category holds a filter.
     */
    fun syncRequest() {
        val req = request
        req.sex = when (sexes.firstOrNull()) {
            "男" -> 1; "女" -> 0; else -> null
        }

        req.skilledToolsIds = skilledTools
            .filter { it.id != 0L }
            .map { it.id }.toMutableList()

        req.homeStyleIds = styles
            .filter { it.id != 0L }
            .map { it.id }.toMutableList()

        req.skilledConstellations = constellations.filter { it != "不限" }.toMutableList()
        // 按已选条件重新标记各分类
        consultTypes.clear()
        if (req.skilledToolsIds?.isNotEmpty() == true) {
            consultTypes.add(ConsultEnum.DIRECTION)
        } else {
            consultTypes.remove(ConsultEnum.DIRECTION)
        }
        if (req.skilledConstellations?.isNotEmpty() == true) {
            consultTypes.add(ConsultEnum.CONSTELLATION)
        } else {
            consultTypes.remove(ConsultEnum.CONSTELLATION)
        }
        // OTHER covers both sex and style, so it stays marked while either one is set.
        if (req.sex == null && req.homeStyleIds.isNullOrEmpty()) {
            consultTypes.remove(ConsultEnum.OTHER)
        } else {
            consultTypes.add(ConsultEnum.OTHER)
        }
        // Reads the request bounds, not the slider, so only preset taps, the 不限 line or confirm
        // change this result.
        if (req.priceRangeStart == null && req.priceRangeEnd == null) {
            consultTypes.remove(ConsultEnum.PRICE)
        } else {
            consultTypes.add(ConsultEnum.PRICE)
        }
    }

    /**
     * With force, every list gets its 不限 placeholder and the slider spans the full bounds. Without
     * force, placeholders go only into categories whose request field is null or empty, and the
     * price range is left alone. The request object is not changed here.
     */
    fun resetFilters(force: Boolean = false) {
        consultTypes.clear()
        // —— 技能类 id == 0 —— //
        skilledTools.clear()
        request.skilledToolsIds.let { ids ->
            if (force || ids == null || ids.isEmpty()) {
                skilledTools.add(
                    AstrologerSetting.SkilledTools(0, "不限")
                )
            }
        }

        // —— 星座类 —— //
        constellations.clear()
        request.skilledConstellations.let { ids ->
            if (force || ids == null || ids.isEmpty()) {
                constellations.add("不限")
            }
        }

        // --- 性别 ---
        sexes.clear()
        // Sex has no empty case: any non-null value suppresses the placeholder unless force is
        // set.
        request.sex.let {
            if (force ||it == null) {
                sexes.add("不限")
            }
        }

        // --- 家居风格 id == 0 ---
        styles.clear()
        request.homeStyleIds.let {
            if (force || it == null || it.isEmpty()) {
                styles.add(AstrologerSetting.Style(0, "不限"))
            }
        }

        // --- 价格区间 ---
        if (force) {
            // Uses the bounds from the latest PriceSection composition, or 0 and 1000 if it has
            // not run yet.
            priceRange.value = minPrice..maxPrice
        }
    }

}
