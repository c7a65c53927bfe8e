/*
 * Draws an astrologer's card for a recommendation list: a tappable, rounded box with a background
 * image, a content block and monthly order details. PriceLabel is a separate piece that shows a
 * price icon and a price string. It returns early and draws nothing unless the astrologer is live
 * or accepting orders. AstrologerVoiceCard opens the astrologer's profile when tapped. It passes
 * its info object to ConnectRecommendView and MonthOrderInfo, which are stacked in a padded
 * column.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.asyncImage
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * Price label: shown only while live or accepting orders.
 */
@Composable
fun PriceLabel(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    color: Color = PlanetTheme.colors.priceText,
    info: AstrologerVoiceInfo,
) {
    // Returning here emits no composable at all, so the label takes up no space.
    if (!info.isLiveState() && !info.isAcceptOrder) return

    // The live state comes first, so when both flags are true the voice price and its unit are
    // shown instead of the consultant price.
    val priceInfo = if (info.isLiveState()) {
        info.voicePrice to info.getPriceUnit()
    } else {
        info.consultantPrice to "/次"
    }
    // Only the toInt() result of the chosen price is displayed, never the raw value.
    val priceInt = priceInfo.first.toInt()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            modifier = imageModifier,
            painter = painterResource(R.mipmap.ic_price),
            contentDescription = null
        )
        Text(
            text = buildAnnotatedString {
                // This span's 14sp size overrides the Text's 10sp default, so the number stands
                // out from the 10sp suffix.
                withStyle(
                    SpanStyle(
                        color = color,
                        fontSize = 14.sp
                    )
                ) {
                    append(priceInt.toString())
                }
                withStyle(
                    SpanStyle(
                        color = color,
                        fontSize = 10.sp
                    )
                ) {
                    // The unit is followed by the literal "起"; for example, priceInt 30 with "/次"
                    // renders as "30/次起".
                    append("${priceInfo.second}起")
                }
            }, fontSize = 10.sp, fontWeight = FontWeight.Medium
        )
    }
}


/**
 * 大V语音
 */
@Preview
@Composable
fun AstrologerVoiceCard(
    info: AstrologerVoiceInfo = AstrologerVoiceInfo(),
    testShow: Boolean = false
) {
    // The whole card acts as one tap target that opens the profile for astrologerUserId, and
    // noDoubleClickable handles repeated taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(205.dp)
            .width(168.dp)
            .clip(RoundedCornerShape(12.dp))
            .noDoubleClickable { PageJumpHelper.toAstrologerHome(info.astrologerUserId) },
        contentAlignment = Alignment.Center
    ) {
        // An empty zoneBackgroundImg falls back to the bundled default image, and Crop fills the
        // clipped box without distortion.
        asyncImage(
            model = if (info.zoneBackgroundImg.isEmpty()) {
                R.mipmap.bg_astrologer_voice_default
            } else {
                info.zoneBackgroundImg
            },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp)
                .padding(top = 9.dp)
                .padding(bottom = 7.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f, false) lets this view use at most the height left over without being
            // forced to fill it, which keeps room for MonthOrderInfo below.
            ConnectRecommendView(
                modifier = Modifier
                    .weight(1f, false),
                info = info
            )
            MonthOrderInfo(
                modifier = Modifier
                    .fillMaxWidth(),
                info = info
            )
        }
    }
}
