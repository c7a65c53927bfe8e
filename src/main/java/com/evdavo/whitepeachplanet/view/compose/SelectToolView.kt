/*
 * Builds the Compose UI for picking a question-answer tool: tool tiles, a tool selection row, a
 * pager of tool pages and a bridged web view, plus mappings between tool types, guide types and
 * names. SelectToolView reads the tool list and the current tool type from ISelectToolSupport and
 * renders one RadioSelectView per tool. On the huawei channel that view is ControlSelectView,
 * otherwise QuestionTypeItem. A click goes back to support.deselectToolType, and the highlighted
 * tile and pager page are derived from support.getToolType() on the next composition. Two
 * composition locals are shared: selectCallLocal carries SelectToolView's callback that caches a
 * request per tool type, and guideCallLocal carries a callback that tiles call with their laid-out
 * bounds for each guide type.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.graphics.RectF
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.QuestionAnsRequest
import com.evdavo.whitepeachplanet.model.entity.QuestionGoods
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem
import com.evdavo.whitepeachplanet.model.enums.QaGuideType
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.utils.ChannelEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.UmengPointUtils
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.mipmapPainter
import evdavo.taobaibai.base.utils.noRippleClickable
import evdavo.taobaibai.base.utils.throttleClickable
import evdavo.taobaibai.net.utils.Utils
import wendu.dsbridge.DWebView

/**
 * Holds the callback that reports a tool type together with its request. The default is null, so a
 * reader outside a provider gets null. SelectToolView provides a callback that drops null requests
 * and caches each non-null one per tool type before forwarding it to support.setSkuData.
 */
internal val selectCallLocal =
    compositionLocalOf<((QaToolTypeEnums, QuestionAnsRequest?) -> Unit)?> {
        null
    }

/**
 * Receives a guide type and a tile's bounds in pixels as a RectF. The tiles call it from
 * onGloballyPositioned, so it can fire many times, once after every placement. With the default
 * null, nothing is reported.
 */
internal val guideCallLocal = compositionLocalOf<((QaGuideType, RectF) -> Unit)?> {
    null
}

/**
 * A fixed 68 x 83.5 dp tile with the tool icon over the name. The icon comes from the tool type
 * resolved from the name, so an unknown name shows the single-astrolabe icon. A click hands back
 * the same name string it was given.
 */
@Composable
fun ToolItem(
    selected:Boolean = true,
    name: String,
    color: Color = PlanetTheme.colors.textPrimary,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    // findByName matches on typeName or typeCode and never returns null.
    val selectType = findByName(name)
    // This `when` is an exhaustive expression over the four enum entries, so adding an entry to
    // QaToolTypeEnums fails compilation until a branch is added here.
    val iconRes = when (selectType) {
        QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> {
            R.mipmap.w1

        }

        QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> {
            R.mipmap.x1

        }

        QaToolTypeEnums.TOOL_CARDS -> {
            R.mipmap.z1

        }

        QaToolTypeEnums.TOOL_DICES -> {
            R.mipmap.y1

        }
    }
    Column(
        modifier = Modifier
            .width(68.dp)
            .height(83.5.dp)
            .noRippleClickable {
                onClick(name)
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = mipmapPainter(iconRes),
            contentDescription = "",
            modifier = Modifier.size(52.dp)
        )
        // The caller's modifier is applied only to the label text, not to the tile column.
        Text(
            text = name,
            modifier = modifier,
            color = color,
            fontSize = fontSize
        )
    }
}
/**
 * Shows a label, then a bordered row with fixed texts on the left and a hint plus arrow icon on
 * the right. It holds no state and has no click handler.
 */
@Composable
fun ArchiveSelectView(
    name: String = "选择档案"
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // required = false is passed, so the label is rendered as not required.
        renderRequiredLabel(
            text = name,
            required = false,

            )
        // Modifier order matters here: the top padding sits outside the border, and the 12 dp
        // padding is inside it.
        Row(
            modifier =Modifier
                .fillMaxWidth()
                .padding(top =8.dp)
                .border(
                    width = 1.dp,
                    color = PlanetTheme.colors.borderLight,
                    shape = RoundedCornerShape(6.dp)
                ).padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "哪吒&",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                ) {
                Text(
                    text = "更换档案",
                    color = PlanetTheme.colors.textSecondary,
                    fontSize = 15.sp,

                )
                Image(
                    painter = mipmapPainter(R.mipmap.A1),
                    contentDescription = "")
            }
        }
    }
}
/**
 * Declared on RowScope so weight(1f) can split the row width equally with its sibling tiles. Only
 * the two astrolabe types get an icon. Cards and dice tiles stay empty and ignore clicks, but they
 * still report guide bounds.
 */
@Composable
fun RowScope.ControlSelectView(
    selected:Boolean = true,
    name: String,
    onClick: (String) -> Unit = {}
) {
    val selectType = findByName(name)
    val guideCall = guideCallLocal.current
    // This uses the app module's R, not the com.evdavo.biz.R imported above, so these mipmaps come
    // from a different resource set than ToolItem's.
    val iconRes = when (selectType) {
        QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> {
            com.evdavo.whitepeachplanet.R.mipmap.y8

        }

        QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> {
            com.evdavo.whitepeachplanet.R.mipmap.g5

        }

        QaToolTypeEnums.TOOL_CARDS -> {
            null

        }

        QaToolTypeEnums.TOOL_DICES -> {
            null

        }
    }
    // Both branches keep the same weight, 81 dp height and 8 dp padding, so selecting a tile
    // changes only its background and border, never its size.
    val modifier = if (selected){
        Modifier
            .weight(1f)
            .height(81.dp)
            .background(
                PlanetTheme.colors.selectedBackground, RoundedCornerShape(12.dp)
            )
            .border(
                width = 1.dp,
                color = PlanetTheme.colors.selectedBorder,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(8.dp)
    }else{
        Modifier
            .weight(1f)
            .height(81.dp)
            .padding(8.dp)
    }
    Column(
        modifier = modifier
            .onGloballyPositioned {
                // The bounds are relative to the parent layout, which here is the row that holds
                // the tiles. The tool type is converted to its guide type.
                guideCall?.invoke(
                    selectType.toGuideType(), it.boundsInParent().toAndroidRectF()
                )
            }
            .noRippleClickable {
                // The click is forwarded only when an icon exists, so cards and dice cannot be
                // selected in this variant.
                iconRes?.let {
                onClick(name)
                }
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // FillBounds stretches the icon to fill the padded tile without keeping its aspect ratio.
        iconRes?.let {
            Image(
                painter = mipmapPainter(it),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds,

                )
        }

    }
}
/**
 * A 73 dp box holds a 68 dp column aligned to the start. The spare 5 dp lets the corner label at
 * TopEnd stick out past the tile edge. typeName picks the icon and is what onClick returns, while
 * the visible text comes from goods.questionName.
 */
@Composable
fun QuestionTypeItem(
    selected:Boolean = true,
    typeName: String,
    goods: QuestionGoods = QuestionGoods(),
    color: Color = PlanetTheme.colors.textPrimary,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    val selectType = findByName(typeName)
    val guideCall = guideCallLocal.current
    // Selection only adds the background and border; both variants keep 68 x 83.5 dp.
    val modifier1 = if (selected){
        Modifier
            .width(68.dp)
            .height(83.5.dp)
            .background(
                PlanetTheme.colors.selectedBackground, RoundedCornerShape(12.dp)
            )
            .border(
                width = 1.dp,
                color = PlanetTheme.colors.selectedBorder,
                shape = RoundedCornerShape(12.dp)
            )
    }else{
        Modifier
            .width(68.dp)
            .height(83.5.dp)
    }
    Box(
        modifier = Modifier
            .width(73.dp)
            .height(83.5.dp)
    ) {
        Column(
            modifier = modifier1
                .align(Alignment.CenterStart)
                .onGloballyPositioned {
                    // Here the parent layout is the enclosing 73 dp Box, so these bounds are
                    // relative to that box and not to the row. ControlSelectView's bounds are
                    // relative to the row.
                    guideCall?.invoke(
                        selectType.toGuideType(), it.boundsInParent().toAndroidRectF()
                    )
                }
                .noRippleClickable {
                    onClick(typeName)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses the same type-to-icon mapping as ToolItem, so both draw the same icon for a
            // given type.
            val iconRes = when (selectType) {
                QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> {
                    R.mipmap.w1

                }

                QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> {
                    R.mipmap.x1

                }

                QaToolTypeEnums.TOOL_CARDS -> {
                    R.mipmap.z1

                }

                QaToolTypeEnums.TOOL_DICES -> {
                    R.mipmap.y1

                }
            }
            Image(
                painter = mipmapPainter(iconRes),
                contentDescription = "",
                modifier = Modifier.size(52.dp)
            )
            Text(
                text = goods.questionName,
                modifier = modifier,
                color = color,
                fontSize = fontSize
            )
        }
        // The corner label appears only when questionHornLabelName is non-empty.
        if (goods.questionHornLabelName.isNotEmpty()) {
            // A fixed 42 x 16 dp pill with a gradient background. wrapContentHeight after the
            // fixed height measures the text at its own height and centers it vertically inside
            // the 16 dp.
            Text(
                text = goods.questionHornLabelName,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(42.dp)
                    .height(16.dp)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFFFFA06E),
                                Color(0xFFFE5470),
                                Color(0xFFFF5EB3)
                            )
                        ), shape = RoundedCornerShape(30.dp)
                    )
                    .wrapContentHeight(),
                color = PlanetTheme.colors.labelText,
                fontSize = 8.sp,
                textAlign = TextAlign.Center
            )
        }

    }
}

/**
 * All sizes are Float values in dp units. strokeWidth is turned back into dp for both the canvas
 * height and the stroke. dashLength and gapLength are passed raw to dashPathEffect, which reads
 * them as pixels. For example, the defaults give a 4 px dash and a 1 px gap on any density.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    strokeWidth: Float = 1.dp.value,
    dashLength: Float = 4.dp.value, // Dash length
    gapLength: Float = 1.dp.value // Gap length
) {
    val pathEffect =
        PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(strokeWidth.dp)
    ) {
        // The line runs along the vertical center of a canvas that is as tall as the stroke, so
        // the stroke exactly fills the canvas height.
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = this.run {strokeWidth.dp.toPx()},
            cap = StrokeCap.Round,
            pathEffect = pathEffect
        )
    }
}

/**
 * checked chooses the variant. When true it draws ControlSelectView, which weights itself in the
 * row and ignores goods. When false it draws QuestionTypeItem with 4 dp top padding on its label.
 * SelectToolView sets checked only on the huawei channel.
 */
@Composable
fun RowScope.RadioSelectView(
    selected:Boolean = true,
    name: String,
    checked: Boolean = false,
    goods: QuestionGoods = QuestionGoods(),
    onClick: (String) -> Unit = {}
) {
    if (checked) {
        ControlSelectView(selected,name, onClick = onClick)
    } else {
        QuestionTypeItem(selected,name, goods, modifier = Modifier.padding(top = 4.dp), onClick = onClick)
    }

}

/**
 * 问答选择工具 & 轮播图
 */
@Deprecated(message = "提测之后删除 参考新版：QuestionAnswerActivity ")
@Composable
fun SelectToolView(
    support: ISelectToolSupport?=null
) {
    // The channel decides both the tile variant and the spacing of the tool row.
    val channel = LoginUtils.getChannel()
    // A null support or an empty tool list renders nothing.
    val list: List<QuestionToolEntityItem> =support?.toolItemsState?.value?: emptyList()
    if (list.isEmpty()){
        return
    }
    // Falls back to the single-astrolabe typeName when the support reports no tool type. This name
    // also fills the tip text and the first tracking event.
    val defaultSelectName =
        support?.getToolType()?.value?.typeName ?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE.typeName
    // The index of the first tool whose typeName matches, or 0 if none does. For example, with
    // tools [single, double, cards], current double gives 1, and current dice gives 0.
    val selectedIndex =
        list.withIndex().firstOrNull { it.value.typeName == defaultSelectName }?.index ?: 0
    // Keeps the last non-null request per tool type for as long as this composable stays in
    // composition. It is a plain map, not state, so writing to it never triggers recomposition.
    val rememberCacheData = remember { mutableMapOf<QaToolTypeEnums, QuestionAnsRequest>() }
    // A null request is dropped entirely: it neither clears the cache nor reaches the support.
    val selectCall :  (QaToolTypeEnums,QuestionAnsRequest?)->Unit ={ it: QaToolTypeEnums,it1:QuestionAnsRequest? ->
        if (it1!=null){
            rememberCacheData[it] = it1
            Log.e("rememberCacheData","rememberCacheData set ${it} $it1")
            support?.setSkuData(it1,it)
        }
    }
    val selectedToolName =support?.getToolType()?.value?.typeName
    // Rendering goes on only while the support reports a tool type with a non-empty name.
    if (selectedToolName.isNullOrEmpty()){
        return
    }

    CompositionLocalProvider(selectCallLocal provides selectCall) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label takes the remaining width, which pushes the tip chip to the end of the
                // row.
                renderRequiredLabel(Modifier.weight(1f), "选择工具", false)
                Row(
                    modifier = Modifier
                        .throttleClickable {
                            support?.reset()
                        }
                        .background(PlanetTheme.colors.tipBackground, RoundedCornerShape(19.dp))
                        .padding(horizontal = 7.5.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "什么类型的问题适合使用${defaultSelectName}解答",
                        color = PlanetTheme.colors.tipText,
                        fontSize = 12.sp
                    )
                    Image(
                        painter = mipmapPainter(com.evdavo.whitepeachplanet.R.mipmap.t7),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .width(14.dp)
                            .height(14.dp)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 9.dp),
                horizontalArrangement = when (list.size) {
                    4 -> {
                        Arrangement.SpaceBetween
                    }

                    else -> {
                        Arrangement.spacedBy(
                            if (ChannelEnum.huawei.channelName == channel) 5.dp else 19.dp,
                            Alignment.Start
                        )
                    }
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each tile gets goods built from its typeName only. A click maps the name back to
                // an enum, with unknown names becoming single astrolabe, and passes it to
                // support.deselectToolType.
                list.forEachIndexed { index, questionToolEntityItem ->
                    RadioSelectView(
                        selected = index == selectedIndex,
                        name = questionToolEntityItem.typeName,
                        checked = ChannelEnum.huawei.channelName == channel,
                        goods = QuestionGoods(questionToolEntityItem.typeName),
                        onClick = { typeName -> support?.deselectToolType(findByName(typeName)) })
                }

            }
            val density = LocalDensity.current.density
            // notice, list and density are captured only when the factory runs, so later changes
            // are not passed to the existing adapter.
            val notice = support?.noticeTextState?.value
            val viewPagerRef = remember { mutableStateOf<ViewPager2?>(null) }
            // The factory runs once. update runs after it and on later recompositions. Each update
            // calls setSelectSku with the selected tool, falling back to single astrolabe. When
            // the pager shows a different page, it first replays that tool's cached request and
            // then switches pages without animation, so the support holds the new tool's data
            // before the page changes.
            AndroidView(
                factory = { context ->
                    ViewPager2(context).apply {
                        viewPagerRef.value = this

                        adapter =
                            SelectToolPagerAdapter(list, notice, density, Utils.getTopActivity()!!)
                        // The tracking event fires once per pager creation, for the tool selected
                        // at that moment.
                        UmengPointUtils.trackQaTool(findByName(defaultSelectName))

                        // Swiping is disabled, so pages change only through setCurrentItem in
                        // update.
                        isUserInputEnabled = false

                        // Keeps every page alive off screen, so switching tools does not recreate
                        // page content. For example, three tools give a limit of 3, and an empty
                        // list would still give 1.
                        offscreenPageLimit = list.size.coerceAtLeast(1)

                    }

                },
                modifier = Modifier
                    .wrapContentHeight(),


                update = { pager ->

                    val selectToolTypeEnums= list.getOrNull(selectedIndex)?.typeName?.let {typeName->
                            QaToolTypeEnums.entries.find { it.typeName == typeName } }?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE
                    Log.e("SelectToolView","update ${pager.currentItem} $selectedIndex")
                    support?.setSelectSku(selectToolTypeEnums)
                    // Only update if the current item doesn't match
                    if (pager.currentItem != selectedIndex) {
                        // Restore the cached request for this tool type
                        rememberCacheData[selectToolTypeEnums]?.let {
                            Log.e("rememberCacheData","rememberCacheData get ${selectToolTypeEnums} $it")
                            // This is sent only if that tool already reported a request, so a tool
                            // that was never filled sends nothing here.
                            support?.setSkuData(it,selectToolTypeEnums)
                        }

                        // Switch without smooth scrolling
                        pager.setCurrentItem(selectedIndex, false)
                    }
                },


                )

            // Keyed on Unit, so this effect is set up once. On leaving composition it detaches the
            // adapter from the pager and drops the stored reference.
            DisposableEffect(Unit) {
                onDispose {
                    val viewPager = viewPagerRef.value
                    if (viewPager != null) {
                        viewPager.adapter = null
                    }
                    // Clear the reference
                    viewPagerRef.value = null
                }
            }

        }
    }

}

/**
 * Hosts a DWebView that loads url once and bridges its JavaScript calls through ToolApi into
 * selectCall, which receives a dice list or null. If there is no top activity it renders nothing.
 * Reloading is driven by shouldReload, and the view is destroyed when it leaves composition.
 */
@Composable
fun ToolWebView(
    url: String,
    height: Float=220.dp.value,
    shouldReload: Boolean = false,
    selectCall: (List<Dice>?) -> Unit,
    onReloaded: (() -> Unit)? = null
) {
    val topActivity = Utils.getTopActivity<android.app.Activity>() ?: return
    val density = LocalDensity.current.density
    // The factory assigns this variable and the dispose block reads it. It is not remembered
    // across recompositions.
    var webView: DWebView? = null
    AndroidView(
        factory = { context ->
            DWebView(topActivity).apply {
                webView = this
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                webViewClient = ToolWebViewClient(this, density)
                // The bridge object is registered with a null namespace, and each dice list it
                // delivers is forwarded to selectCall.
                addJavascriptObject(ToolApi(ToolApiCallbackAdapter { selectCall(it) }), null)
                // The page loads only at creation; a later change to url does not reload it,
                // because update handles only shouldReload.
                loadUrl(url)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp),


        update = { view ->
            if (shouldReload) {
                // update runs on recomposition, so the page reloads every time update runs while
                // shouldReload is true. onReloaded fires 500 ms after each reload, posted on the
                // view.
                view.reload()
                // 延迟 500ms 后回调 onReloaded
                view.postDelayed({
                    onReloaded?.invoke()
                }, 500)
            }
        }
    )
    // The order matters: loading is stopped and child views are removed before destroy, and then
    // the reference is cleared.
    DisposableEffect(Unit) {
        onDispose {
            val view = webView
            if (view != null) {
                view.stopLoading()
                view.removeAllViews()
                view.destroy()
            }
            webView = null
        }
    }

}

/**
 * 工具类型转成对应的引导类型
 */
fun QaToolTypeEnums.toGuideType(): QaGuideType {
    // A one-to-one mapping. findToolType inverts it by searching the entries, so it relies on no
    // two tool types sharing a guide type.
    return when (this) {
        QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> QaGuideType.TOOL_SINGLE_ASTROLABE
        QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> QaGuideType.TOOL_DOUBLE_ASTROLABE
        QaToolTypeEnums.TOOL_CARDS -> QaGuideType.TOOL_CARDS
        QaToolTypeEnums.TOOL_DICES -> QaGuideType.TOOL_DICES
    }
}

/**
 * 引导类型对应的工具类型; guide steps that are not a tool give null.
 */
fun QaGuideType.findToolType(): QaToolTypeEnums? = QaToolTypeEnums.entries.firstOrNull { it.toGuideType() == this }

/** The composition local through which the question page reports its guide bounds. */
@JvmName("guideCallLocalOf")
fun getGuideCallLocal() = guideCallLocal

/**
 * Unknown or empty names resolve to single astrolabe. Use findByNameOrNull to tell them apart.
 */
fun findByName(typeName: String): QaToolTypeEnums {
    return findByNameOrNull(typeName) ?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE
}

fun findByNameOrNull(typeName: String): QaToolTypeEnums? {
    // A name matches either typeName or typeCode. If several entries match, the first in
    // declaration order wins.
    return QaToolTypeEnums.entries.find { it.typeName == typeName || it.typeCode == typeName }
}
