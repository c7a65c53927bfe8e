/*
 * Builds the Compose pieces of an astrologer profile screen: a recommended-goods header and item,
 * a detail section, a top profile card with avatar and stats, a coach-goods card, and an
 * empty-state placeholder. Every composable reads its colors from PlanetTheme.colors and keeps no
 * state of its own. Taps go back to the caller through lambda parameters, except the edit-profile
 * button in AstrologerCard, which calls FragmentWithActivity.start itself. The isFemale flag
 * changes which parts RecommendGoodsHeader, AstrologerDetail and AstrologerCard draw.
 * AstrologerDetail uses EmptyView for a missing declaration, and AstrologerCard shows its three
 * statistics through StatItem.
 */
package com.evdavo.whitepeachplanet.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.ext.asyncImage
import com.evdavo.whitepeachplanet.`fun`.getAstrologerRole
import com.evdavo.whitepeachplanet.model.entity.AstrologerCoachGoods
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.utils.getTypeBackgroundColor
import com.evdavo.whitepeachplanet.utils.resolveCoachGoodsBean
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * Draws the section title row. The trailing icon, and so the only path to onMoreClick, exists only
 * when isFemale is true, so for other callers the callback is never invoked.
 */
@Composable
fun RecommendGoodsHeader(
    isFemale: Boolean,
    onMoreClick: () -> Unit = {},
) {
    val c = PlanetTheme.colors
    // The surface background comes before the paddings, so it also fills the 22dp top, 6dp bottom
    // and 17dp side insets around the title.
    Column(
        modifier = Modifier
            .background(c.surface)
            .padding(top = 22.dp, bottom = 6.dp)
            .padding(horizontal = 17.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = "推荐商品",
                color = c.textTitle,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
            // Only this branch gives the header a tappable element; when isFemale is false the
            // title sits alone at the start.
            if (isFemale) {
                Image(
                    painter = painterResource(R.mipmap.t),
                    contentDescription = "",
                    modifier = Modifier
                        .size(22.dp)
                        .align(Alignment.CenterEnd)
                        .clickable { onMoreClick() }
                )
            }
        }
    }
}

/**
 * Draws one recommended product as a rounded card 94dp tall. Its fill color comes from
 * getTypeBackgroundColor keyed by goods.secondTypeName, and the whole goods object goes to
 * onClick.
 */
@Composable
fun ProductItem(
    goods: AstrologerRecommendGoods,
    onClick: (AstrologerRecommendGoods) -> Unit = {},
) {
    // Modifier order sets the hit area: clickable is applied after both paddings and the rounded
    // background, so taps register only on the 94dp card and not in the 10dp gap above it.
    ConstraintLayout(
        modifier = Modifier
            .background(PlanetTheme.colors.surface)
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(94.dp)
            .background(
                shape = RoundedCornerShape(11.dp),
                color = getTypeBackgroundColor(goods.secondTypeName),
            )
            .clickable { onClick(goods) }
    ) {
        // Only one reference is needed because the label is the sole constrained child, and
        // centerTo(parent) centers it both ways.
        val (content) = createRefs()
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(content) { centerTo(parent) }
                .background(
                    color = PlanetTheme.colors.surface,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 12.dp)
        ) {
            // Only secondTypeName is shown; the same value also picks the outer card color above.
            Text(
                text = goods.secondTypeName,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Lays out the profile detail section from top to bottom: the introduction title, the declaration,
 * style, skills, skilled constellations and, for non-female callers, the order and voice buttons.
 * showVoice and info.isAcceptOrder decide which buttons appear and which background images they
 * use.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview
fun AstrologerDetail(
    isFemale: Boolean = false,
    isVerified: Boolean = false,
    isOnline: Boolean = true,
    info: AstrologerInfo = AstrologerInfo(),
    onOrderClick: () -> Unit = {},
    onVoiceClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
) {
    val c = PlanetTheme.colors
    // Voice consultation needs both flags. For example, isVerified = true with isOnline = false
    // gives showVoice = false, so only the order button can appear, using its single-button image.
    val showVoice = isVerified && isOnline

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(c.surface)
    ) {
        Row(
            modifier = Modifier.padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "个人简介",
                color = c.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .padding(start = 17.5.dp, top = 12.dp)
                    .weight(1f)
            )
            // The edit icon, and so onEditClick, is only reachable when isFemale is true.
            if (isFemale) {
                Image(
                    painter = painterResource(R.mipmap.t),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .size(22.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { onEditClick() }
                )
            }
        }
        Box(
            modifier = Modifier
                .padding(top = 16.5.dp, start = 15.5.dp, end = 15.5.dp)
        ) {
            // Both branches show the declaration text when it is non-empty and otherwise an
            // image-less EmptyView (isShowTip = false). They differ only in how they test for
            // emptiness.
            if (isFemale) {
                val decl = info.setting.declaration
                if (decl == "") {
                    EmptyView(
                        text = "暂未填写宣言",
                        isShowTip = false,
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterStart)
                    )
                } else {
                    Text(
                        text = decl,
                        modifier = Modifier,
                        color = c.textPrimary,
                        fontSize = 12.sp
                    )
                }
            } else {
                // Same result as the female branch, with the empty test written as isNotEmpty and
                // the branches in the opposite order.
                if (info.setting.declaration.isNotEmpty()) {
                    Text(
                        text = info.setting.declaration,
                        modifier = Modifier,
                        color = c.textPrimary,
                        fontSize = 12.sp
                    )
                } else {
                    EmptyView(
                        text = "暂未填写宣言",
                        isShowTip = false,
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterStart)
                    )
                }
            }
        }
        // styleStr and toolsStr are printed as given; unlike the constellation row, these rows
        // have no dash fallback for an empty value.
        Row(
            modifier = Modifier
                .padding(top = 27.dp, start = 15.5.dp, end = 15.5.dp)
        ) {
            Text(
                text = "个人风格：",
                color = c.textPrimary,
                fontSize = 12.sp
            )

            Text(
                text = info.setting.styleStr,
                color = c.textPrimary,
                fontSize = 12.sp
            )

        }


        Row(
            modifier = Modifier
                .padding(top = 20.dp, start = 15.5.dp, end = 15.5.dp)
        ) {
            Text(
                text = "擅长方向：",
                color = c.textPrimary,
                fontSize = 12.sp
            )
            Text(
                text = info.setting.toolsStr,
                color = c.textPrimary,
                fontSize = 12.sp
            )
        }

        Row(
            modifier = Modifier
                .padding(top = 20.dp, start = 15.5.dp, end = 15.5.dp)
        ) {
            Text(
                text = "擅长星座：",
                color = c.textPrimary,
                fontSize = 12.sp
            )
            // FlowRow moves chips to a new line when they no longer fit beside the label, with 5dp
            // gaps across and 4dp between lines.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A single dash stands in for an empty list; the forEach below then adds nothing,
                // so the dash and the chips never appear together.
                if (info.setting.skilledConstellations.isEmpty()) Text(
                    text = "-",
                    color = c.textPrimary,
                    fontSize = 12.sp
                )
                // Every chip is fixed at 54x20dp whatever the name's length. Because
                // wrapContentHeight comes after size, the text is centered vertically inside that
                // fixed box.
                info.setting.skilledConstellations.forEach { zodiac ->
                    Text(
                        text = zodiac,
                        modifier = Modifier
                            .size(54.dp, 20.dp)
                            .background(
                                color = c.chipBackground,
                                shape = RoundedCornerShape(3.dp)
                            )
                            .wrapContentHeight(),
                        color = c.textPrimary,
                        fontSize = 9.6.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // The button row appears only when isFemale is false. Inside it, each button appears on
        // its own condition, so the row may be empty.
        if (!isFemale) {
            Row(
                modifier = Modifier
                    .padding(top = 12.5.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(13.dp),
            ) {
                // Both buttons use weight(1f). If only one is present it takes the full row width;
                // if both are present they share it equally with a 13dp gap.
                if (info.isAcceptOrder) {
                    Box(
                        modifier = Modifier
                            .height(74.5.dp)
                            .weight(1f)
                            .noDoubleClickable(onClick = { onOrderClick() })
                    ) {
                        // Each button picks its background by whether its sibling is present: the
                        // order button checks showVoice and the voice button checks isAcceptOrder.
                        // Each caption is drawn only in the two-button case.
                        Image(
                            painter = painterResource(if (showVoice) R.mipmap.K3 else R.mipmap.L3),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds,
                        )
                        if (showVoice) {
                            Text(
                                "预约咨询",
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 17.5.dp, bottom = 32.5.dp),
                                color = c.accentColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        // The price line sits 8.5dp from the bottom edge, under the caption's
                        // 32.5dp bottom offset, so the two never overlap.
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 17.5.dp, bottom = 8.5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.Ua),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            // Bottom alignment puts the smaller 8sp suffix on the same bottom edge
                            // as the 10sp price, and the 1dp padding lifts it slightly.
                            Row(verticalAlignment = Alignment.Bottom) {
                                // minPrice is printed as it stands; for example, 30 becomes
                                // "30/次".
                                Text(
                                    text = "${info.minPrice}/次",
                                    color = c.accentColor,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium,
                                )

                                Text(
                                    "起",
                                    modifier = Modifier.padding(bottom = 1.dp),
                                    color = c.accentColor,
                                    fontSize = 8.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                }
                // The voice button depends only on showVoice, so it can appear even when orders
                // are not accepted.
                if (showVoice) {
                    Box(
                        modifier = Modifier
                            .height(74.5.dp)
                            .weight(1f)
                            .noDoubleClickable(onClick = { onVoiceClick() })
                    ) {
                        Image(
                            painter = painterResource(if (info.isAcceptOrder) R.mipmap.S3 else R.mipmap.T3),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds,
                        )
                        if (info.isAcceptOrder) {
                            Text(
                                "直播连麦",
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 17.5.dp, bottom = 32.5.dp),
                                color = c.voiceAccentColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 17.5.dp, bottom = 8.5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.Ua),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            Row(verticalAlignment = Alignment.Bottom) {
                                // priceType 0 gives a per-minute unit and any other value gives
                                // the per-session unit; for example, voicePrice 5 with priceType 0
                                // shows "5/min".
                                Text(
                                    text = "${info.voicePrice}/${if (info.priceType == 0) "min" else "次"}",
                                    color = c.voiceAccentColor,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium,
                                )

                                Text(
                                    "起",
                                    modifier = Modifier.padding(bottom = 1.dp),
                                    color = c.voiceAccentColor,
                                    fontSize = 8.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the 195dp profile header card. Its layers are an info area with the nickname, role tag,
 * profile tags and avatar; a stats row over a full-width bottom image; an optional edit button;
 * and a 14dp rounded strip drawn last along the bottom edge.
 */
@Composable
@Preview
fun AstrologerCard(
    isFemale: Boolean = true,
    isVerified: Boolean = true,
    isOnline: Boolean = true,
    info: AstrologerInfo = AstrologerInfo(),
    onAvatarClick: () -> Unit = {},
    onToggle: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    val c = PlanetTheme.colors
    // Sex values 0 and 1 map to icons, and any other value becomes -1. That -1 hides the whole sex
    // tag further down, so painterResource is never called with it.
    val sex = when (info.sex) {
        0 -> R.mipmap.L5
        1 -> R.mipmap.b4
        else -> -1
    }
    // True only for verified female profiles. This one value picks the ring image, turns on the
    // looping animation and is the argument given to onToggle.
    val isVoiceConnected = isFemale && isVerified
    // Female profiles pick between two icons by verification status; all other profiles always get
    // a third icon.
    val stateIcon = painterResource(
        if (isFemale) {
            if (isVerified) R.mipmap.S8 else R.mipmap.U8
        } else {
            R.mipmap.T8
        }
    )
    // The inline state icon keeps its aspect ratio at the nickname's text height
    val iconHeight = 18.sp
    val iconSize = stateIcon.intrinsicSize
    // Any height that is not positive, including an unspecified NaN size, falls back to a square.
    // For example, a 60x20 intrinsic size gives ratio 3 and an 18sp-tall placeholder 54sp wide.
    val iconRatio = if (iconSize.height > 0f) iconSize.width / iconSize.height else 1f
    val nickname = buildAnnotatedString {
        append(info.nickname)
        append(" ")
        // The id "state_icon" must match the key in inlineContent below; otherwise the placeholder
        // has nothing to draw.
        appendInlineContent("state_icon", "[icon]")
    }
    // The placeholder is measured in sp, so the icon scales with the text. Because the width keeps
    // the painter's ratio, FillBounds does not distort it.
    val inlineContent = mapOf(
        "state_icon" to InlineTextContent(
            Placeholder(iconHeight * iconRatio, iconHeight, PlaceholderVerticalAlign.Center)
        ) {
            Image(
                painter = stateIcon,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(195.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Taps anywhere on the card's main area go to onAvatarClick. The avatar box inside has
            // its own handler, which calls onToggle.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .noDoubleClickable(onClick = { onAvatarClick() })
            ) {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 12.5.dp)
                        .fillMaxWidth()
                ) {
                    Column {
                        // The 150dp end padding keeps the nickname, which may take two lines,
                        // clear of the 91dp avatar at the right edge.
                        Row(
                            modifier = Modifier.padding(top = 14.5.dp, end = 150.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = nickname,
                                color = colorResource(R.color.j1),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                maxLines = 2,
                                inlineContent = inlineContent,
                            )
                        }
                        // role may be null. Then the pill is still drawn, with empty text, the
                        // surface color as background and textTitle as text color.
                        val role = getAstrologerRole(1, info.astrologerType)
                        val roleBgColor = role?.bgColor?.let { Color(it) }
                        val roleTextColor = role?.textColor?.let { Color(it) }
                        val roleName = role?.name ?: ""
                        Text(
                            text = roleName,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .height(16.5.dp)
                                .background(
                                    color = roleBgColor ?: c.surface,
                                    shape = RoundedCornerShape(120.dp)
                                )
                                .padding(horizontal = 13.dp, vertical = 1.dp),
                            color = roleTextColor ?: c.textTitle,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                        )
                        // Each tag shows only when its data is present: the sex icon for sex 0 or
                        // 1, the age for a non-empty string, and the sun sign for a non-null
                        // value, even if that value is empty.
                        Row(
                            modifier = Modifier.padding(top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                        ) {
                            if (sex != -1) {
                                Box(
                                    modifier = Modifier
                                        .size(37.dp, 20.dp)
                                        .background(
                                            color = c.tagBackground,
                                            shape = RoundedCornerShape(10.dp)
                                        ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Image(
                                        painter = painterResource(sex),
                                        contentDescription = "",
                                        modifier = Modifier.size(12.dp),
                                        contentScale = ContentScale.FillBounds,
                                    )
                                }
                            }
                            if (info.age.length > 0) {
                                Text(
                                    text = "${info.age}岁",
                                    modifier = Modifier
                                        .height(20.dp)
                                        .background(
                                            color = c.tagBackground,
                                            shape = RoundedCornerShape(10.dp)
                                        )
                                        .padding(horizontal = 13.dp)
                                        .wrapContentHeight(),
                                    color = c.textLight,
                                    fontSize = 10.sp
                                )
                            }
                            info.sunSignName?.let { sunSignName ->
                                Text(
                                    text = sunSignName,
                                    modifier = Modifier
                                        .height(20.dp)
                                        .background(
                                            color = c.tagBackground,
                                            shape = RoundedCornerShape(10.dp)
                                        )
                                        .padding(horizontal = 13.dp)
                                        .wrapContentHeight(),
                                    color = c.textLight,
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }
                    // The avatar stack draws an optional female frame, a ring chosen by
                    // isVoiceConnected, and the avatar. The growing insets (none, 4dp, 7.5dp) let
                    // each outer layer show as a border around the next.
                    Box(
                        modifier = Modifier
                            .padding(top = 6.5.dp)
                            .align(Alignment.CenterEnd)
                            .size(91.dp)
                            .noDoubleClickable(onClick = { onToggle(isVoiceConnected) }),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (isFemale) {
                            Image(
                                painter = painterResource(id = R.mipmap.D3),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds,
                            )
                        }
                        Image(
                            painter = painterResource(if (isVoiceConnected) R.mipmap.E3 else R.mipmap.F3),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(4.dp)
                                .fillMaxSize(),
                            contentScale = ContentScale.FillBounds,
                        )
                        // info.avatar is loaded into the inset circle-cornered area, and
                        // R.mipmap.Hd is passed for both trailing painter arguments.
                        asyncImage(
                            info.avatar,
                            Modifier
                                .padding(7.5.dp)
                                .fillMaxSize()
                                .clip(RoundedCornerShape(36.dp)),
                            drawablePainter(R.mipmap.Hd),
                            drawablePainter(R.mipmap.Hd)
                        )
                        if (isVoiceConnected) {
                            // The composition is remembered across recompositions;
                            // composition.value is handed over as is, and iterations of
                            // Int.MAX_VALUE keep the animation looping.
                            val composition = rememberLottieComposition(
                                LottieCompositionSpec.Asset("voice_connection_single.json")
                            )
                            LottieAnimation(
                                composition = composition.value,
                                modifier = Modifier
                                    .size(40.dp)
                                    .padding(bottom = 7.5.dp)
                                    .align(Alignment.BottomCenter),
                                iterations = Int.MAX_VALUE,
                            )
                        }
                    }
                }
                // zIndex(1f) draws the stats above the bottom image, which is declared later in
                // the same Box.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .zIndex(1f)
                        .padding(start = 8.dp, bottom = 19.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    // favorableRate is printed with a percent sign; for example, 98 shows "98%".
                    StatItem(
                        value = "${info.favorableRate}%",
                        label = "好评率",
                        onClick = { onAvatarClick() }
                    )
                    // Zero or null shows a dash; otherwise the count is printed, so 3 becomes
                    // "3年".
                    val workYears = if (info.setting.workYears != 0 && info.setting.workYears != null) {
                        "${info.setting.workYears}年"
                    } else {
                        "-"
                    }
                    val workYearsColor = if (info.setting.workYears != 0) {
                        c.surface
                    } else if (isOnline) {
                        c.surface
                    } else {
                        c.surface
                    }
                    // Like the rate item, every statistic forwards its tap to onAvatarClick.
                    StatItem(workYears, workYearsColor, "从业时长", { onAvatarClick() })
                    // Same rule as work years: zero or null shows a dash, and for example 120
                    // becomes "120+个".
                    val caseNumber = if (info.setting.caseNumber != 0 && info.setting.caseNumber != null) {
                        "${info.setting.caseNumber}+个"
                    } else {
                        "-"
                    }
                    val caseNumberColor = if (info.setting.caseNumber != 0) {
                        c.surface
                    } else if (isOnline) {
                        c.surface
                    } else {
                        c.surface
                    }
                    StatItem(caseNumber, caseNumberColor, "案例数", { onAvatarClick() })
                }
                // This 90dp image spans the card's full width and sits beneath the stats row,
                // which has a higher zIndex.
                Image(
                    painter = painterResource(R.mipmap.R3),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(90.dp),
                    contentScale = ContentScale.FillBounds,
                )
                // The edit button appears only when isOnline is true. It does not use a callback:
                // it starts FragmentWithActivity directly with the composition's context and the
                // argument 1.
                if (isOnline) {
                    Text(
                        text = "编辑资料",
                        modifier = Modifier
                            .padding(end = 25.dp, bottom = 28.dp)
                            .align(Alignment.BottomEnd)
                            .border(
                                width = 0.5.dp,
                                color = c.borderColor,
                                shape = RoundedCornerShape(120.dp)
                            )
                            .background(
                                color = c.buttonBackground,
                                shape = RoundedCornerShape(120.dp)
                            )
                            .padding(horizontal = 13.dp, vertical = 3.dp)
                            .noDoubleClickable(onClick = { FragmentWithActivity.start(context, 1) }),
                        color = c.textLight,
                        fontSize = 10.sp
                    )
                }
            }
            // Drawn last in the outer Box, this 14dp strip with rounded top corners covers the
            // bottom edge of every layer above it. Its click handler does nothing.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(14.dp)
                    .background(
                        color = c.surface,
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .noDoubleClickable(onClick = {})
            )
        }
    }
}

/**
 * Shows one statistic as a bold 18sp value over a 12sp label in a 67dp-tall column. The color
 * argument tints only the value; the label always uses textLight.
 */
@Composable
@Preview
fun StatItem(
    value: String = "1",
    color: Color = PlanetTheme.colors.surface,
    label: String = "",
    onClick: () -> Unit = {},
) {
    val c = PlanetTheme.colors
    Column(
        modifier = Modifier
            .height(67.dp)
            .padding(start = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = value,
            modifier = Modifier.padding(bottom = 6.dp),
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = label,
            color = c.textLight,
            fontSize = 12.sp
        )
    }
}

/**
 * Draws one coaching product card. All styling comes from resolveCoachGoodsBean keyed by
 * goods.goodsCode, and the tapped goods object goes to onClick.
 */
@Composable
fun CoachGoodsItem(
    goods: AstrologerCoachGoods,
    onClick: (AstrologerCoachGoods) -> Unit = {},
) {
    val c = PlanetTheme.colors

    // The resolved bean supplies three things: the banner drawable, the pill text color, and one
    // color used for both the 2dp card border and the pill background.
    val bean = resolveCoachGoodsBean(goods.goodsCode)
    val image = bean.image
    val textColor = bean.textColor
    val backgroundColor = bean.backgroundColor
    // The border and the click handler come after the paddings, so both wrap only the rounded card
    // and not the 10dp gap above it or the 16dp side insets.
    Column(
        modifier = Modifier
            .background(color = c.surface)
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = 2.dp,
                color = backgroundColor,
                shape = RoundedCornerShape(15.dp)
            )
            .noDoubleClickable(onClick = { onClick.invoke(goods) })
    ) {
        Box {
            // FillWidth scales the banner to the card width and lets its height follow the
            // drawable's aspect ratio, so the card's height depends on the image.
            Image(
                painter = painterResource(image),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // The price row is laid over the banner at its vertical center, 12dp from the end.
            Row(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.Ua),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp)
                )

                // price is printed as it stands with a per-month suffix; for example, 199 shows
                // "199/月".
                Text(
                    text = "${goods.price}/月",
                    color = c.textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 12.dp, bottom = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The description takes the width left over after the pill, with a 23dp gap. Bottom
            // alignment keeps the pill level with the last line of a multi-line description.
            Text(
                modifier = Modifier
                    .padding(end = 23.dp)
                    .weight(1f),
                text = goods.description,
                color = c.textSecondary,
                fontSize = 12.sp,
            )
            Text(
                modifier = Modifier
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(120.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                text = goods.typeName,
                color = textColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Shows a hint text, optionally preceded by a 100dp image and a 12dp spacer. With isShowTip false
 * only the text remains. The caller's modifier is applied to the column, which is how
 * AstrologerDetail aligns it to the start.
 */
@Composable
fun EmptyView(
    resId: Int = R.mipmap.C0,
    text: String = "暂时还没有数据~",
    isShowTip: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val c = PlanetTheme.colors
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isShowTip) {
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp),
            )
            Spacer(modifier = Modifier.size(12.dp))
        }
        Text(
            text = text,
            color = c.textHint,
            fontSize = 14.sp
        )
    }
}
