/*
 * Provides Compose building blocks for report screens, along with helper functions that open
 * payment and profile-selection dialog fragments. The step indicator, text field, wrapping text
 * and list composables are independent of each other. They share PlanetTheme colours, and
 * AutoWrapText depends on insertZeroWidthSpaces. showWalletDialog and showRechargeDialog call each
 * other: a short balance leads from the wallet dialog to the recharge dialog, and finishing a
 * recharge reopens the wallet dialog so the balance is checked again. ConfirmPayButton enters that
 * loop, and DocumentSelector opens RefereeSelectDialog. SlideTabViewpage keeps a Compose tab row
 * and a ViewPager2 in step through one shared MutableIntState.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.icu.text.BreakIterator
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.RefereeSelectDialog
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.ext.dpToPixelsF
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.ReportMoreBean
import com.evdavo.whitepeachplanet.model.entity.ReportSecondTypeBean
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClick
import evdavo.taobaibai.base.utils.noDoubleClickAction
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * 步骤指示：左侧为步骤圆点与连接线，右侧为步骤内容
 */
@Composable
fun StepIndicator(
    step: Int, currentStep: Int, totalStep: Int, content: @Composable (() -> Unit)
) {
    // 已到达的步骤用主色，其余用未激活色
    val color = if (step <= currentStep) PlanetTheme.colors.primary else PlanetTheme.colors.disabled
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp)
            .fillMaxWidth()
    ) {
        // 步骤圆点 + 连接线，右侧为内容
        Row {
            // The left column stacks the 32dp dot box above the connector line, so its width sets
            // how far right the step content starts.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // 1. 圆点
                Box(
                    modifier = Modifier.size(32.dp)
                ) {
                    // Only the current step gets an extra 28dp light circle, drawn behind the 21dp
                    // numbered dot as a ring. For example, with currentStep 2, step 1 is a plain
                    // primary dot, step 2 is a primary dot with a ring, and step 3 is a
                    // disabled-colour dot without a ring.
                    if (step == currentStep) {
                        Text(
                            text = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(28.dp)
                                .height(28.dp)
                                .background(PlanetTheme.colors.primaryLight, RoundedCornerShape(50.dp)),
                            color = PlanetTheme.colors.white,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 32.sp
                        )
                    }
                    // Box draws children in order, so this numbered dot sits on top of the ring.
                    // lineHeight equals the 21dp height to centre a single digit vertically.
                    Text(
                        text = "$step",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(21.dp)
                            .height(21.dp)
                            .background(color, RoundedCornerShape(50.dp)),
                        fontSize = 14.sp,
                        color = PlanetTheme.colors.white,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    )
                }

                // 2. 连接线（最后一步不需要）
                if (step != totalStep) {
                    // The connector uses the primary colour whether or not the next step is
                    // reached. Its height is fixed at 60dp and does not stretch with the height of
                    // the content.
                    Box(
                        modifier = Modifier
                            .width(2.dp)
                            .height(60.dp)
                            .background(PlanetTheme.colors.primary)
                    )
                }
            }
            // Content sits to the right of the dot column, and the Row is as tall as the taller of
            // the two.
            content()
        }
    }
}

/**
 * 带背景的多行输入框，超出最大长度时截断并提示
 *
 * @param value 输入框内容
 * @param modifier 输入框的 Modifier
 * @param modifierWrap 外层容器的 Modifier
 * @param height 输入框高度（dp）
 * @param placeholder 提示文本
 * @param maxLimitLength 最大输入长度
 * @param backgroundColor 背景色
 * @param padding 内边距（dp）
 * @param valueChange 内容变化回调
 */
@Composable
fun ReportTextField(
    value: MutableState<String>,
    modifier: Modifier = Modifier,
    modifierWrap: Modifier = Modifier,
    height: Int = 168,
    placeholder: String = "为了更好地获得专业解答，请您简要说明当前面临的具体情况或主要困惑",
    maxLimitLength: Int = 300,
    backgroundColor: Color = PlanetTheme.colors.white,
    padding: Int = 12,
    valueChange: (String) -> Unit = {},
) {

    // The focus manager must be read during composition. The keyboard action later uses it to drop
    // focus on any IME action.
    val focusManager = LocalFocusManager.current


    // Background colour, 6 percent rounded corners and padding go on the outer row, so
    // modifierWrap styles the container and modifier goes only to the input.
    Row(
        modifier = modifierWrap
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(6))
            .padding(padding.dp)
    ) {
        val textStyle = TextStyle.Default.copy(fontSize = 15.sp)
        val placeholderStyle = TextStyle.Default.copy(fontSize = 15.sp)
        // TextField
        smartInputText(
            value = value,
            height = height.dp,
            modifier = modifier,
            maxLines = maxLimitLength,
            placeholderStyle = placeholderStyle,
            textStyle = textStyle,
            alignment = Alignment.TopStart,
            hint = placeholder,
            singleLine = false,
            hintColor = PlanetTheme.colors.textBody,
            keyboardActions = KeyboardActions(onAny = {
                focusManager.clearFocus()
            }),
            onValueChange = {
                valueChange(it)
                if (it.length > maxLimitLength) {
                    // valueChange has already received the raw text, so a caller can see text
                    // longer than the limit. The stored value is cut to at most maxLimitLength
                    // UTF-16 units. For example, pasting 305 characters with the default limit of
                    // 300 shows the toast and keeps the first 300.
                    showToast("最长可输入${maxLimitLength}字")
                    // Length counts UTF-16 code units, so an emoji may count as two. A pair that
                    // take() would cut in half is dropped whole.
                    val limitedText = it.take(maxLimitLength).let { s ->
                        if (s.isNotEmpty() && s.last().isHighSurrogate()) s.dropLast(1) else s
                    }
                    value.value = limitedText
                } else {
                    // Input within the limit is stored unchanged.
                    value.value = it
                }
            }
        )

    }
}

// 辅助函数：在字符之间插入零宽字符
fun String.insertZeroWidthSpaces(): String {
    // An empty string has no character boundaries after the first, so it is returned as is.
    if (isEmpty()) return this

    // 按字符边界切分
    val segmenter = BreakIterator.getCharacterInstance()
    // setText points the iterator at this string and positions it at the start.
    segmenter.setText(this)

    val segments = mutableListOf<String>()
    // first() returns offset 0, and next() returns the end of the first user-perceived character,
    // so a character built from several code points stays in one segment.
    var start = segmenter.first()
    var end = segmenter.next()

    while (end != BreakIterator.DONE) {
        segments.add(substring(start, end))
        start = end
        end = segmenter.next()
    }

    // 使用零宽字符 "\u200B" 连接
    return segments.joinToString("\u200B")
}


/**
 * Draws a 44dp dialog header with rounded top corners: a title centred on the whole bar and a
 * close image on the right that runs callBack through noDoubleClick. The left Text has empty text
 * and an empty click handler.
 */
@Composable
fun DialogTitle(
    titleStr: String,
    backgroundColor: Color = PlanetTheme.colors.surface,
    callBack: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(
                backgroundColor,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ),

        ) {
        // Each of the three children is placed against the parent only, not against the others.
        val (leftRef, titleRef, closeRef) = createRefs()
        Text(
            text = "", modifier = Modifier
                .constrainAs(leftRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
                .padding(start = 16.dp)
                .noDoubleClick { }, color = PlanetTheme.colors.textSecondary, fontSize = 15.sp
        )
        Text(
            text = titleStr,
            color = PlanetTheme.colors.textPrimary,
            modifier = Modifier.constrainAs(titleRef) {
                // Centring on the parent keeps the title in the middle of the bar whatever the
                // width of the close icon.
                centerTo(parent)
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // The close image is pinned to the end with 16dp padding, and callBack is its only action.
        Image(
            painter = painterResource(R.mipmap.b6),
            contentDescription = "关闭",
            modifier = Modifier
                .padding(end = 16.dp)
                .constrainAs(closeRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
                .noDoubleClick { callBack() })
    }
}

/**
 * Shows WalletDialogFragment for price and returns it to the caller. When the dialog reports a
 * balance at least equal to price, callBack runs. Otherwise the shortfall goes to
 * showRechargeDialog. For example, price 99.0 with balance 60.0 passes (39.0).formatDouble() as
 * the amount still needed.
 */
fun showWalletDialog(
    price: Double,
    context: AppCompatActivity,
    viewModel: BaseViewModel,
    isAutoSelected: Boolean = false,
    questPayHelpStr: String = "",
    callBack: () -> Unit = {},
): WalletDialogFragment {
    // The dialog's result lambda ignores its first argument and uses only the reported wallet
    // balance.
    val show = WalletDialogFragment.newInstance(
        price,
        isAutoSelected,
        questPayHelpStr,
    ) { _, walletBalance ->
        // 余额足够时直接回调，否则弹出充值对话框
        if (walletBalance >= price) {
            callBack()
        } else {
            showRechargeDialog(
                price,
                (price - walletBalance).formatDouble(),
                context,
                viewModel,
                callBack
            )
        }
    }
    // The fragment is added under the tag "WalletDialogFragment" in the activity's
    // supportFragmentManager.
    show.show(context.supportFragmentManager, "WalletDialogFragment")
    return show
}

/**
 * Shows the top-up dialog for the amount still needed. price is kept only so the wallet dialog can
 * be reopened with it afterwards.
 */
fun showRechargeDialog(
    price: Double,
    remainPrice: String,
    context: AppCompatActivity,
    viewModel: BaseViewModel,
    callBack: () -> Unit = {},
) {
    // When the recharge dialog invokes this lambda, the wallet dialog opens again with the same
    // price and callBack, so the new balance is compared again. isAutoSelected and questPayHelpStr
    // go back to their defaults on that reopen.
    val show = RechargeDialogFragment.newInstance(remainPrice) {
        showWalletDialog(price, context, viewModel, callBack = callBack)
    }
    // The viewModel reaches the recharge dialog through setProxy before the dialog is shown.
    show.setProxy(viewModel)
    show.show(context.supportFragmentManager, "RechargeDialogFragment")
}

/**
 * 显示档案选择对话框
 *
 * @param context 活动上下文
 * @param onlySelectOne 是否只选一个
 * @param choiceList 已选中的档案
 * @param callBack 返回选中的数据列表
 */
fun showRefereeSelectDialog(
    context: FragmentActivity,
    onlySelectOne: Boolean,
    choiceList: List<DocumentEntityItem>,
    callBack: (List<DocumentEntityItem>) -> Unit = {},
) {
    // onlySelectOne is passed negated as the third argument, so true here becomes false for the
    // dialog. The dialog's selected list is forwarded to callBack, and the fragment tag is the
    // class's simple name.
    RefereeSelectDialog({ callBack(it) }, choiceList, !onlySelectOne, true).show(
        context.supportFragmentManager,
        RefereeSelectDialog::class.java.simpleName
    )
}

/**
 *  档案选择行
 * @param context       上下文
 * @param onlySelectOne 是否只选一个
 * @param showIcon      是否显示本人图标
 * @param datas         已选档案列表
 * @param callBack      选择后的回调
 */
@Composable
fun DocumentSelector(
    context: FragmentActivity,
    modifier: Modifier = Modifier,
    onlySelectOne: Boolean = false,
    showIcon: Boolean = false,
    datas: List<DocumentEntityItem> = arrayListOf(),
    callBack: (List<DocumentEntityItem>) -> Unit = {}
) {
    // With nothing selected, the label is the placeholder in the secondary colour. Once anything
    // is selected, it switches to the primary colour.
    val textColor = if (datas.isEmpty()) PlanetTheme.colors.textSecondary else PlanetTheme.colors.textPrimary
    val textFontWeight = if (datas.isEmpty()) FontWeight.Bold else FontWeight.Medium
    // The label shows at most two names. For example, [A, B, C] shows "A & B", and an empty list
    // shows the "选择档案" prompt.
    val selectData = when {
        datas.isEmpty() -> "选择档案"
        datas.size == 1 ->
            datas[0].name
        else -> {
            val name1 = datas[0].name
            val name2 = datas[1].name
            "$name1 & $name2"
        }
    }
    // The "更换档案" hint text is empty until at least one profile is selected, but the arrow image
    // beside it is always shown.
    val changeDocStr = if (datas.isEmpty()) "" else "更换档案"
    // In single-select mode isSelf is always false, so the self icons never appear there.
    // Otherwise it reflects only the first item.
    val isSelf: Boolean =
        if (onlySelectOne) false else {
            datas.firstOrNull()?.isSelf == true
        }
    // l3 is chosen only when the first item is self and its gender is MALE. Every other case falls
    // back to r4.
    val toSelfIcon = if (isSelf && datas.firstOrNull()?.genderEnums == GenderEnums.MALE) {
        R.mipmap.l3 // 本人且为男性
    } else {
        R.mipmap.r4
    }
    // The painter is loaded on every composition even when isSelf and showIcon hide it.
    val selfIcon = painterResource(id = toSelfIcon)

    Row(
        modifier = modifier.padding(horizontal = 12.dp).noDoubleClickable {
            showRefereeSelectDialog(context, onlySelectOne, datas, callBack)
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = selectData,
                color = textColor,
                fontSize = 15.sp,
                fontWeight = textFontWeight,
            )
            // Both extra images appear only when the first item is self and the caller asked for
            // icons.
            if (isSelf && showIcon) {
                Image(
                    painter = selfIcon,
                    contentDescription = "",
                    modifier = Modifier.padding(start = 2.dp)
                )
                Image(
                    painter = painterResource(id = R.mipmap.Z3),
                    contentDescription = "",
                    modifier = Modifier.padding(6.dp)
                )
            }
        }


        // The right-hand group shows the change hint followed by a fixed 22dp arrow image.
        Row {
            // 文本

            Text(
                text = changeDocStr,
                color = PlanetTheme.colors.textSecondary,
                fontSize = 15.sp,
            )
            Image(
                painter = painterResource(id = R.mipmap.j6),
                contentDescription = "",
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
            )
        }

    }

}

/**
 * 圆角色块，用作标题前的竖条
 */
@Composable
fun RoundBar(barWidth: Int? = 1, barHeight: Int? = 1) {
    // A null size falls back to 1dp. Clipping a thin box to CircleShape gives it rounded ends; for
    // example, RoundBar(2, 11) draws a 2x11dp pill in the primary colour.
    Box(
        modifier = Modifier
            .width((barWidth ?: 1).dp)
            .height((barHeight ?: 1).dp)
            .clip(CircleShape)
            .background(PlanetTheme.colors.primary)
    )
}

/**
 * 在字符间插入零宽空格，使文本可在任意字符处换行，超出时显示省略号
 */
@Composable
fun AutoWrapText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // Paragraph line breaking and automatic hyphenation are layered on top of the ambient text
    // style rather than replacing it.
    val style = LocalTextStyle.current.merge(
        TextStyle(lineBreak = LineBreak.Paragraph, hyphens = Hyphens.Auto)
    )
    // Zero-width spaces add a break opportunity between every grapheme, so long unbroken runs can
    // wrap at any character. The displayed string therefore contains these extra U+200B
    // characters.
    val wrappedText = text.insertZeroWidthSpaces()
    // The ellipsis appears only when the text runs past maxLines, which by default is unlimited.
    Text(
        text = wrappedText,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}

/**
 * 钱包确认支付
 * @param price         总价格
 * @param context       上下文
 * @param viewModel     用于充值对话框的 ViewModel
 * @param text          文字
 * @param payEnable     为 true 时直接回调 payBack，否则弹出钱包支付对话框
 * @param payBack       可直接支付时的回调
 * @param callBack      钱包支付成功的回调
 */
@Composable
fun ConfirmPayButton(
    price: Double,
    context: AppCompatActivity,
    viewModel: BaseViewModel,
    modifier: Modifier = Modifier,
    text: String = "确认支付",
    payEnable: Boolean = false,
    isAutoSelected: Boolean = false,
    payBack: () -> Unit = {},
    callBack: () -> Unit = {},
) {
    // When payEnable is true, payBack runs with no dialog. Otherwise the wallet flow starts, and
    // callBack runs only once a balance covering price is reported, possibly after one or more
    // recharges.
    Button(
        onClick = {
            if (!payEnable) { // 不可用时才弹钱包支付对话框
                showWalletDialog(
                    price,
                    context,
                    viewModel,
                    isAutoSelected,
                ) { callBack() }
            } else {
                payBack()
            }
        },
        modifier = modifier
            .background(
                color = PlanetTheme.colors.primary,
                shape = RoundedCornerShape(size = 8.dp)
            ),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
    ) {
        Text(
            text = text,
            fontSize = 17.sp,
            color = PlanetTheme.colors.white
        )
    }
}

/**
 * Lays out a 16dp icon (nudged down 2dp), a medium-weight title and a trailing 6dp l6 image in one
 * row, with no spacing between them.
 */
@Composable
fun IconTitleRow(@DrawableRes iconRes: Int, title: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 2.dp)
                .width(16.dp)
                .height(16.dp)
        )
        // 标题
        Text(
            text = title,
            color = PlanetTheme.colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Image(
            painter = painterResource(id = R.mipmap.l6),
            contentDescription = "",
            modifier = Modifier
                .width(6.dp)
                .height(6.dp)
        )
    }
}

/**
 * Renders a "更多" header only when both lists are non-empty; secondTypeList is used for nothing
 * else. Each moreList item becomes a 94.5dp card whose tap, "查看样例" button and buy button report
 * that item through onItemClick, onBoughtClick and onBuyClick.
 */
@Composable
fun ReportTypeList(
    secondTypeList: List<ReportSecondTypeBean>,
    moreList: List<ReportMoreBean>,
    onItemClick: (item: ReportMoreBean) -> Unit = {},   // item 点击
    onBoughtClick: (item: ReportMoreBean) -> Unit = {}, // 左侧按钮点击
    onBuyClick: (item: ReportMoreBean) -> Unit = {}     // 购买/再次购买点击
) {

    Column {
        if (secondTypeList.isNotEmpty() && moreList.isNotEmpty()) {
            // 标题
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 12.dp)
            ) {
                RoundBar(2, 11)
                Text(
                    text = "更多",
                    modifier = Modifier.padding(start = 6.dp),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
        // 列表
        Column {
            // forEach composes every item at once rather than lazily, so all cards exist however
            // long moreList is.
            moreList.forEach { item ->
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(94.5.dp)
                        .background(
                            PlanetTheme.colors.white,
                            shape = RoundedCornerShape(8.dp) // 圆角
                        )
                        .noDoubleClick {
                            // The click is attached after the background and before the inner
                            // padding, so the whole card, padding included, responds.
                            onItemClick(item)
                        }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coil loads reportImg into a 63x78.5dp crop. The same drawable is shown while
                    // loading and on failure.
                    AsyncImage(
                        model = item.reportImg,
                        contentDescription = "",
                        modifier = Modifier
                            .width(63.dp)
                            .height(78.5.dp)
                            .clip(RoundedCornerShape(8)),
                        placeholder = painterResource(com.evdavo.biz.R.mipmap.w1),
                        error = painterResource(com.evdavo.biz.R.mipmap.w1),
                        contentScale = ContentScale.Crop
                    )
                    // fillMaxHeight with SpaceBetween pins the title block to the top of the card
                    // and the price and button row to the bottom.
                    Column(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column {
                            Text(
                                text = item.typeName,
                                color = PlanetTheme.colors.textPrimary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // Removing font padding keeps two 12sp lines inside the fixed card
                            // height.
                            Text(
                                text = item.subReportTitle,
                                modifier = Modifier.fillMaxWidth(),
                                color = PlanetTheme.colors.textSecondary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = true,
                                maxLines = 2,
                                style = LocalTextStyle.current.merge(
                                    TextStyle(
                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                        lineBreak = LineBreak.Paragraph,
                                        hyphens = Hyphens.Auto
                                    )
                                )
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(id = R.mipmap.a6),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(12.dp)
                                        .height(12.dp)
                                )
                                // The price is shown through a plain string template with no
                                // formatting applied.
                                Text(
                                    text = "${item.price}",
                                    modifier = Modifier.padding(start = 3.dp),
                                    color = PlanetTheme.colors.textSecondary,
                                    fontSize = 12.sp
                                )
                            }
                            // The weighted spacer takes all remaining width, pushing the button
                            // pair to the right edge.
                            Spacer(modifier = Modifier.weight(1f))
                            // A 140x26dp outlined pill is split into two equal-weight buttons.
                            // Their 13dp half-roundings (half the height) join into one rounded
                            // outline.
                            Row(
                                modifier = Modifier
                                    .width(140.dp)
                                    .height(26.dp)
                                    .border(0.5.dp, PlanetTheme.colors.primary, RoundedCornerShape(13.dp))
                            ) {
                                // This button's action goes through noDoubleClickAction, while the
                                // buy button's onClick calls onBuyClick directly.
                                Button(
                                    onClick = noDoubleClickAction {
                                        onBoughtClick(item)
                                    },
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight(),
                                    shape = RoundedCornerShape(topStart = 13.dp, bottomStart = 13.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = PlanetTheme.colors.white),
                                    contentPadding = PaddingValues(0.dp)
                                ) {
                                    Text(
                                        "查看样例",
                                        color = PlanetTheme.colors.primary,
                                        fontSize = 12.sp
                                    )
                                }
                                Button(
                                    onClick = {
                                        onBuyClick(item)
                                    },
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight(),
                                    shape = RoundedCornerShape(topEnd = 13.dp, bottomEnd = 13.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = PlanetTheme.colors.primary),
                                    contentPadding = PaddingValues(0.dp)
                                ) {
                                    // The buy label switches to "再次购买" when the item has isBought
                                    // set.
                                    Text(
                                        if (item.isBought) "再次购买" else "立即购买",
                                        color = PlanetTheme.colors.white,
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Draws a tab row with a gradient indicator that slides over a ViewPager2 of fragments.
 * selectedTabIndex is shared both ways: a tap writes it and the pager's update lambda moves to it,
 * while a swipe writes it back in onPageSelected. onTabClick is called from onPageSelected, so it
 * fires for swipes as well as taps. The indicator follows live scroll position rather than
 * selectedTabIndex.
 */
@Composable
fun SlideTabViewpage(
    context: FragmentActivity,
    modifier: Modifier = Modifier,
    titleList: List<String>,
    pageList: List<Fragment>,
    selectedTabIndex: MutableIntState,
    onTabClick: (Int) -> Unit = {}
) {
    // The caller's modifier is applied to the tab strip, and this outer column always fills the
    // available space.
    Column(modifier = Modifier.fillMaxSize()) {
        // ViewPager2 当前滑动页及页面偏移量
        var currentPageScrollPosition by remember { mutableIntStateOf(0) }
        // Both values are written from the pager's scroll callback, and reading them here
        // recomposes the indicator on every scroll frame.
        var pageOffset by remember { mutableFloatStateOf(0f) }

        // Column is inline, so this return leaves SlideTabViewpage entirely: with no titles,
        // neither the tab row nor the pager is composed.
        if (titleList.isEmpty()) return

        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // 每个标签宽度，动态测量
            var tabWidth by remember { mutableIntStateOf(0) }
            val indicatorBrush = Brush.linearGradient(
                listOf(
                    PlanetTheme.colors.gradientStart,
                    PlanetTheme.colors.gradientEnd,
                )
            )
            // 指示器随页面滑动平移
            val offsetX = if (tabWidth > 0) {
                // The offset is the tab width times the fractional page position. For example,
                // tabs 325px wide, scrolled halfway from page 1 to 2, give 325 * (1 + 0.5) =
                // 487.5px. Before the first measurement tabWidth is 0, so the indicator has zero
                // width at the start.
                tabWidth * (currentPageScrollPosition + pageOffset)
            } else 0f
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // Setting translationX in the graphics layer moves the indicator at draw
                        // time without remeasuring or relaying out the row.
                        translationX = offsetX
                    }
                    .padding(start = 4.dp)
                    .height(36.dp)
                    .width(with(LocalDensity.current) { tabWidth.toDp() })
                    .background(
                        brush = indicatorBrush,
                        shape = RoundedCornerShape(50.dp)
                    )
                    .align(Alignment.CenterStart)
            )
            // Each tab's width is the row's pixel width minus the 8dp of inner padding, divided by
            // the number of titles using integer division. For example, a 1000px row at density 3
            // gives (1000 - 24) / 3 = 325px. The indicator's 4dp start padding lines it up with
            // the row's padding.
            Row(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        // coordinates.size.width 是容器总宽度
                        tabWidth = (coordinates.size.width - 8f.dpToPixelsF(context)
                            .toInt()) / titleList.size
                    }
                    .fillMaxWidth()
                    .height(44.dp)
                    .border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            listOf(
                                PlanetTheme.colors.borderStart,
                                PlanetTheme.colors.borderEnd,
                            ),
                        ), shape = RoundedCornerShape(50)
                    )
                    .padding(4.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Text colour follows selectedTabIndex: white for the selected tab, the secondary
                // colour for the others.
                titleList.forEachIndexed { index, item ->
                    val color = if (selectedTabIndex.intValue == index) {
                        PlanetTheme.colors.white
                    } else {
                        PlanetTheme.colors.textSecondary
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .noDoubleClick {
                                // A tap only writes the shared index. The AndroidView update
                                // lambda reads it and calls setCurrentItem, and the pager's own
                                // callbacks then move the indicator.
                                selectedTabIndex.intValue = index
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = item, color = color, fontSize = 18.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
        // ViewPager2
        AndroidView(factory = {
            ViewPager2(context).apply {
                // The factory runs once, so the adapter keeps the titleList and pageList from the
                // first composition. Pages are the given fragment instances, indexed by position,
                // so pageList needs at least as many entries as titleList.
                adapter = object : FragmentStateAdapter(context) {
                    override fun getItemCount(): Int = titleList.size

                    override fun createFragment(position: Int): Fragment = pageList[position]
                }
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Called on every scroll frame with the left-hand visible page and a fraction
                    // from 0 to 1, which together drive the indicator offset.
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        currentPageScrollPosition = position
                        pageOffset = positionOffset
                    }

                    // A swipe settles here: the shared index is updated so the tab colours change,
                    // and the caller is notified with the new position.
                    override fun onPageSelected(position: Int) {
                        selectedTabIndex.intValue = position
                        onTabClick(position)
                    }
                })
            }
        }, modifier = Modifier.fillMaxSize(), update = { pager ->
            pager.setCurrentItem(selectedTabIndex.intValue)
        })
    }
}
