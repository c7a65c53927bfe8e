/*
 * Renders one astrologer list entry in Compose. AstrologerCard stacks the AstrologerItem header,
 * three InfoRow lines and AppointmentButton, then ends with a divider. The header shows the
 * avatar, name, role icon, online badge, minimum price and stats. Taps go back through a single
 * clickType callback, tagged PERSON for the card body and APPOINTMENT for the button.
 * AstrologerTags embeds a flexbox-laid-out RecyclerView through AndroidView. getDefaultRecord
 * supplies one lazily built sample Record, which previews and default parameters share.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AstrologerTagsAdapter
import com.evdavo.whitepeachplanet.ext.CrossfadeAsyncImage
import com.evdavo.whitepeachplanet.ext.gradientBorder
import com.evdavo.whitepeachplanet.ext.toStringOrDash
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.model.entity.AstrologerListBean
import com.evdavo.whitepeachplanet.model.entity.AstrologerListBean.Record
import com.evdavo.whitepeachplanet.model.enums.AstrologerTypeEnum
import com.evdavo.whitepeachplanet.ui.widget.FlexboxLayoutManagerCustom
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.isInspectionMode
import evdavo.taobaibai.base.compose.loadPainter
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * Draws a pill-shaped status badge whose background and text colours come from the theme and
 * depend on isOnline. The corner radius of 25dp is more than half the 16dp height, so both ends
 * are fully round. The 6dp dot is painted in the text colour, so it changes along with the label.
 */
@Composable
@Preview(showBackground = true)
fun OnlineStatusBadge(isOnline: Boolean = true, modifier: Modifier = Modifier) {
    val colors = PlanetTheme.colors
    val (badgeBg, badgeText) = when {
        isOnline -> colors.onlineBackground to colors.accentText
        else -> colors.offlineBackground to colors.mutedText
    }
    Row(
        modifier = modifier
            .height(16.dp)
            .clip(RoundedCornerShape(25.dp))
            .background(badgeBg)
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(badgeText, CircleShape)
        )
        Text(
            text = if (isOnline) "在线" else "离线",
            fontSize = 8.sp,
            color = badgeText,
            modifier = Modifier.padding(end = 2.dp),
            textAlign = TextAlign.Justify
        )
    }
}

@Composable
fun AstrologerTags(bean: AstrologerListBean.Record) {
    // The factory runs once for each AndroidView instance, and update sets the adapter again. The
    // tags shown therefore come from the bean given in the latest composition.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        factory = { context ->
            createTagsView(bean, context)
        },
        update = { it.adapter = AstrologerTagsAdapter(bean.getTotalTags().toMutableList()) }
    )
}

/**
 * Builds the RecyclerView once for the AndroidView factory, with the flexbox layout manager and
 * the bean's tags as the first adapter.
 */
private fun createTagsView(bean: AstrologerListBean.Record, context: Context): RecyclerView {
    // Wrapping rows that start from the left let the tags flow onto new lines as the width fills.
    val layoutManager: FlexboxLayoutManager = FlexboxLayoutManagerCustom(context, 1).apply {
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
    }
    return RecyclerView(context).apply {
        this.layoutManager = layoutManager
        // With nested scrolling off, the list does not pass scroll gestures to an enclosing
        // scrolling parent while it sits inside the card.
        isNestedScrollingEnabled = false
        adapter = AstrologerTagsAdapter(bean.getTotalTags().toMutableList())
    }
}

/**
 * Returns the same Record instance on every call, because the lazy block runs only on first
 * access. Any change made to it is seen by every preview and default parameter that uses it.
 */
fun getDefaultRecord(): Record = defaultRecordLazy.value

/**
 * Sample data for previews and defaults. minPrice is null here, so the price block in
 * AstrologerItem is hidden for this record.
 */
val defaultRecordLazy = lazy {
    Record().apply {
            id = 1L
            nickname = "当某当某当某"
            favorableRate = 90
            lastServeTime = "2020-20"
            introduction = "当某一位咨询师名字特别长"
            astrologerType = 1
            minPrice = null
            onlineFlag = 1
            workYears = 10
            consultantHours = 1000
            isOfficial = 2
            acceptOrderFlag = 1
    }
}

/**
 * A null record renders nothing. Otherwise the whole padded inner column is the tap target for
 * PERSON, and the divider sits outside it so it stays unclickable.
 */
@Composable
fun AstrologerCard(
    record: AstrologerListBean.Record?,
    clickType: (AstrologerTypeEnum, Record) -> Unit
) {
    record ?: return
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .noDoubleClickable { clickType(AstrologerTypeEnum.PERSON, record) }
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AstrologerItem(record, clickType)

            InfoRow(title = "个人风格：", text = record.styleStr())
            InfoRow(title = "擅长工具：", text = record.skilledToolsStr())
            InfoRow(title = "擅长星座：", text = record.skilledConstellationsStr())

            AppointmentButton(record = record, clickType = clickType, modifier = Modifier.padding(top = 12.dp))
        }
        Divider(thickness = 0.5.dp, color = Color(0xFFEDEEF2))
    }
}

/**
 * Both defaults exist so the button can be previewed alone. With clickType null, a tap does
 * nothing.
 */
@Composable
fun AppointmentButton (modifier: Modifier = Modifier, record: Record = getDefaultRecord(), clickType: ((AstrologerTypeEnum, Record) -> Unit)? = null) {
    // 当前用户本人时不显示预约按钮
    if (LoginUtils.isCurrentUser(record.id)) {
        return
    }
    val colors = PlanetTheme.colors
    // Picks the text colour, background and label together in one step, so the three always match
    // the record's accept-order state.
    val (textColor, bgColor, btnText) = when {
        record.isAcceptOrder() -> Triple(Color.White, colors.acceptBackground, "预约咨询")
        else -> Triple(colors.mutedText, colors.pausedBackground, "暂停咨询")
    }
    // The height and click handling come before background in the modifier chain, so the whole
    // 35dp rounded area responds to taps. wrapContentHeight then centres the single text line
    // vertically within that height.
    Text(
        text = btnText,
        fontSize = 16.sp,
        color = textColor,
        modifier = modifier.height (35.dp)
            .fillMaxWidth()
            .noDoubleClickable { if (record.isAcceptOrder()) clickType?.invoke(AstrologerTypeEnum.APPOINTMENT, record) }
            .background(color = bgColor, shape = RoundedCornerShape(6.dp))
            .wrapContentHeight(Alignment.CenterVertically),
        textAlign = TextAlign.Center,
    )
}

/**
 * AstrologerItem draws the header row. Inside the layout inspector or a preview it always uses the
 * sample record and ignores the argument. Otherwise a null record makes it emit nothing.
 */
@Composable
@Preview(showBackground = true)
fun AstrologerItem(
    record: AstrologerListBean.Record? = null,
    clickType: ((AstrologerTypeEnum, Record) -> Unit)? = null
) {
    // This parses as "if inspecting use the sample, else record ?: return", so the early return
    // only happens outside inspection mode.
    val data = if (isInspectionMode()) getDefaultRecord() else record ?: return
    val colors = PlanetTheme.colors
    // 如果有官方认证的类型，则添加边框 否则不加
    val officialModifier = if (data.isOfficial()) {
        Modifier.gradientBorder(
            colors = listOf(colors.tagStartColor, colors.tagEndColor),
            cornerRadius = 10.dp,
            strokeWidth = 1.dp
        )
    } else Modifier
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 54dp box wraps the 49dp avatar, leaving 2.5dp on each side for the 1dp gradient
        // border. When the record is not official, officialModifier is an empty Modifier and the
        // box adds no border.
        Box(
            modifier = Modifier.size(54.dp).then(officialModifier),
            contentAlignment = Alignment.Center
        ) {
            // A null avatar becomes an empty model string, so the placeholder image is shown
            // instead.
            CrossfadeAsyncImage(
                model = data.avatar ?: "",
                modifier = Modifier.size(49.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(R.mipmap.S1)
            )
            if (data.isOfficial()) {
                // The overlay is pinned to the bottom-end corner and raised by 2.5dp, which
                // matches the gap between the avatar and the box edge.
                Image(
                    painter = loadPainter(R.mipmap.J3),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.BottomEnd).offset(y = (-2.5).dp)
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The weight makes the flow row take whatever width the price row leaves. That
                // price row keeps at least 64dp, even when it is empty.
                FlowRow(
                    modifier = Modifier.padding(end = 6.dp).weight(1f),
                    mainAxisSpacing = 6.dp,
                    crossAxisSpacing = 4.dp
                ) {
                    Text(
                        text = data.nickname ?: "",
                        fontSize = 15.sp,
                        color = colors.nameText,
                        modifier = Modifier.weight(1f, false),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        maxLines = 1
                    )
                    // A missing astrologerType is passed as 0. When there is no role model or it
                    // has no image, roleIcon falls back to 0.
                    val roleModel = buildAstrolabeRole(1, data.astrologerType ?: 0)
                    val roleIcon = roleModel?.img ?: 0

                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // 0 is never a valid Android resource id, so the check skips
                        // painterResource when there is no role icon.
                        if (roleIcon != 0) {
                            Image(
                                painter = painterResource(roleIcon),
                                contentDescription = ""
                            )
                        }
                        OnlineStatusBadge(
                            isOnline = data.isOnline(),
                            modifier = Modifier.padding(start = 6.dp)
                        )
                    }
                }
                Row(
                    modifier = Modifier.widthIn(min = 64.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The image, number and suffix show only when a minimum price exists. For
                    // example, minPrice 99 displays "99" with "起" aligned to the row's bottom and
                    // lifted by 2dp.
                    if (data.minPrice != null) {
                        Image(
                            painter = painterResource(R.mipmap.I3),
                            contentDescription = ""
                        )
                        Text(
                            text = data.minPrice.toString(),
                            fontSize = 16.sp,
                            color = colors.accentText,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                        Text(
                            text = "起",
                            fontSize = 12.sp,
                            color = colors.accentText,
                            modifier = Modifier.align(alignment = Alignment.Bottom).padding(bottom = 2.dp)
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.padding(top = 6.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = loadPainter(R.mipmap.K3),
                        contentDescription = ""
                    )
                    // The rate is put straight into the template, so favorableRate 90 shows as
                    // "90%".
                    Text(
                        text = "${data.favorableRate}%",
                        fontSize = 12.sp,
                        color = colors.secondaryText,
                        modifier = Modifier.padding(start = 2.dp),
                        fontWeight = FontWeight.Medium,
                    )
                    // This thin 1dp by 10dp bar, with 6dp on each side, separates the stat groups.
                    // The same bar is repeated before the case count.
                    Box(modifier = Modifier.padding(horizontal = 6.dp).width(1.dp).height(10.dp).background(colors.dividerBar))
                    Text(
                        text = "从业时长",
                        fontSize = 12.sp,
                        color = colors.labelText,
                        fontWeight = FontWeight.Medium,
                    )
                    // The year value goes through toStringOrDash before the "年" suffix is added.
                    Text(
                        text = "${data.workYears.toStringOrDash()}年",
                        fontSize = 12.sp,
                        color = colors.secondaryText,
                        fontWeight = FontWeight.Medium,
                    )
                    Box(modifier = Modifier.padding(horizontal = 6.dp).width(1.dp).height(10.dp).background(colors.dividerBar))
                    Text(
                        text = "案例数",
                        fontSize = 12.sp,
                        color = colors.labelText,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        text = data.caseNumberStr(),
                        fontSize = 12.sp,
                        color = colors.secondaryText,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * A null title or text renders as an empty string. Passing a custom modifier replaces the default
 * 12dp top padding, so a caller who wants the spacing has to add it back.
 */
@Composable
@Preview(showBackground = true)
fun InfoRow(title: String? = "个人风格：", text: String? = "温暖、治愈", modifier: Modifier = Modifier.padding(top = 12.dp)) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title ?: "", fontSize = 12.sp, color = PlanetTheme.colors.labelText)
        // Long values stay on a single line without wrapping, and TextOverflow.Visible lets them
        // draw past the row's end rather than being cut off with an ellipsis.
        Text(
            text = text ?: "",
            fontSize = 12.sp,
            color = PlanetTheme.colors.nameText,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1
        )
    }
}
