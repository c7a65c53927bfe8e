/*
 * Draws one astrologer's card: a rounded, theme-coloured column that opens the astrologer detail
 * page when tapped anywhere on it. The result of info.isLiveState() drives three choices: the
 * border gradient, the live tag and looping animation over the avatar, and what the lower row
 * shows. The top row pairs the avatar with the base info. The lower row shows either a live badge
 * with the room title or the style and skill lines, with the price label on the right.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.GlideCircleCornerImage
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.themedPainter
import evdavo.taobaibai.base.utils.clickableWithoutRipple

/**
 * 1. 组件描述：主播卡片主体
 * 2. 参数说明：
 *   - info: 主播数据
 */
@Composable
@Preview
fun AstrologerVoiceCard(
    modifier: Modifier = Modifier,
    info: AstrologerVoiceInfo = AstrologerVoiceInfo()
) {
    val isNormal = info.isLiveState()
    // When live, the border fades from green to cyan; otherwise both stops are the same grey, so
    // the horizontal gradient draws as one flat colour.
    val borderColors = if (isNormal) listOf(
        Color(0xFF80FB94),
        Color(0xFF41E6DB),
    ) else listOf(
        Color(0xFFF2F2F2),
        Color(0xFFF2F2F2),
    )

    // Modifier order matters here: the background and border share the same 15dp shape, and the
    // click area covers the whole card. The paddings come last, so they inset only the content
    // (12dp start, 18dp end, 12dp top and bottom) and not the border or the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PlanetTheme.theme.h2(),
                shape = RoundedCornerShape(15.dp)
            )
            .clickableWithoutRipple {
                // The detail page is chosen only by astrologerUserId; nothing else from info is
                // passed on.
                PageJumpHelper.jumpAstrologerDetail(info.astrologerUserId)
            }
            .border(
                width = 2.dp,
                brush = Brush.horizontalGradient(borderColors),
                shape = RoundedCornerShape(15.dp)
            )
            .padding(end = 18.dp)
            .padding(start = 12.dp)
            .padding(vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // 左侧区域：头像 + 在线状态
            GradientBorderBox(gradient = isNormal) {
                // The 30dp corner radius is more than half of the 48.5dp size, so the clip gives a
                // full circle; the themed placeholder shows until the image loads.
                GlideCircleCornerImage(
                    info.astrologerUserAvatar,
                    Modifier
                        .size(48.5f.dp)
                        .clip(RoundedCornerShape(30.dp)),
                    themedPainter(R.mipmap.avatar_placeholder)
                )
                // The tag image and the animation are both aligned to the bottom centre, so the
                // 25dp animation is drawn over the 47 by 24dp tag.
                if (info.isLiveState()) {
                    Image(
                        painter = painterResource(R.mipmap.live_avatar_tag),
                        contentDescription = "",
                        modifier = Modifier
                            .width(47.dp)
                            .height(24.dp)
                            .padding(bottom = 1.dp)
                            .align(Alignment.BottomCenter),
                        contentScale = ContentScale.FillBounds
                    )
                    // The composition is remembered across recompositions; until the asset has
                    // loaded it is null and LottieAnimation draws nothing. Iterations of
                    // Int.MAX_VALUE keep it looping for as long as the card is shown.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.Asset(
                            "voice_connection_single.json"
                        )
                    )
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .size(25.dp)
                            .align(Alignment.BottomCenter),
                        iterations = Int.MAX_VALUE,
                    )
                }
            }
            // The base info sits to the right of the avatar in the same row.
            AstrologerBaseInfo(info)
        }
        // SpaceBetween pushes the left block and the price label to opposite edges, and the price
        // label aligns to the row's bottom in both states.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            if (info.isLiveState()) {
                Row(
                    modifier = Modifier.padding(top = 23.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In the live state there is no weight on this row, so the badge and title
                    // take only the width they need.
                    LiveBadge()
                    Text(
                        text = info.roomTitle,
                        modifier = Modifier.padding(start = 11.dp),
                        color = PlanetTheme.theme.textSecondary(),
                        fontSize = 12.sp
                    )
                }
            } else {
                // 中间区域：个人风格 + 擅长方向
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 3.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // This column takes weight(1f), so the two lines fill the width left beside
                    // the price label and keep it from being pushed off the card.
                    AstrologerItem(label = "个人风格：", text = info.styleField)
                    // The skill line sits 4dp below the style line.
                    AstrologerItem(
                        label = "擅长方向：",
                        text = info.skilledTool,
                        modifier = Modifier.padding(
                            top = 4.dp,
                        )
                    )
                }
            }

            // 右侧区域：价格信息
            PriceLabel(
                Modifier.align(Alignment.Bottom),
                Modifier.size(20.dp),
                info = info
            )
        }
    }
}
