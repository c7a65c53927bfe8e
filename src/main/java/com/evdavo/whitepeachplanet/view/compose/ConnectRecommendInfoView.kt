/*
 * Builds a recommendation card for one astrologer from a single AstrologerVoiceInfo and keeps no
 * state of its own, so it redraws whatever the caller passes in. A horizontal strip of zone items
 * comes first. Below it is an avatar row with the nickname and role image. An info card and a
 * voice info item follow under that row.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.asyncImage
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter

/**
 * The default info is an empty AstrologerVoiceInfo(), so the view can be composed without data.
 * The caller's modifier goes only on the outer Column; every inner element starts from a fresh
 * Modifier.
 */
@Composable
fun ConnectRecommendView(
    modifier: Modifier = Modifier,
    info: AstrologerVoiceInfo = AstrologerVoiceInfo(),
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Its items come entirely from addSecondZoneItems, with 2dp between them and each one
        // centred vertically.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            addSecondZoneItems(info)
        }

        // The busy flag is read once here and passed to GradientBorderBox, so the avatar frame and
        // the rest of the row use the same value within one composition.
        val isBusy = info.upOnBusy()
        info.upOnBusy()
        Row(modifier = Modifier
            .padding(start = 2.dp)
            .fillMaxWidth()
            .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start) {
            // The avatar is 47dp and clipped with a 30dp corner radius. That radius is more than
            // half the size (23.5dp), so the corners meet and the image is round. If the image
            // fails to load, the default avatar is shown.
            GradientBorderBox(gradient = isBusy) {
                asyncImage(
                    info.astrologerUserAvatar,
                    Modifier
                        .size(47.dp)
                        .clip(RoundedCornerShape(30.dp)),
                    error = drawablePainter(R.mipmap.ic_default_avatar)
                )
                // The badge and the animation appear only in the live state. Both are aligned
                // BottomCenter, so the 25dp animation, declared later, is drawn over the 48.5dp
                // badge.
                if (info.isLiveState()) {
                    Image(
                        painterResource(id = R.mipmap.bg_live_badge),
                        "",
                        Modifier
                            .width(48.5.dp)
                            .height(24.dp)
                            .padding(bottom = 1.dp)
                            .padding(horizontal = 1.dp)
                            .clip(
                                RoundedCornerShape(
                                    bottomEnd = 30.dp,
                                    bottomStart = 30.dp
                                )
                            )
                            .align(Alignment.BottomCenter),
                        contentScale = ContentScale.FillBounds,
                    )
                    // The composition is remembered, so the asset is not reloaded on
                    // recomposition. Its value is null until loading finishes, so the animation
                    // appears a moment later. Int.MAX_VALUE iterations keep it looping for as long
                    // as it is shown.
                    LottieAnimation(
                        composition = rememberLottieComposition(
                            spec = LottieCompositionSpec.Asset(
                                "voice_connection_single.json"
                            )
                        ).value,
                        modifier = Modifier
                            .size(25.dp)
                            .align(Alignment.BottomCenter),
                        iterations = Int.MAX_VALUE
                    )
                }
            }

            // weight(1f, false) lets this column shrink to the width left after the avatar without
            // forcing it to fill that width. A long nickname then ellipsizes on one line instead
            // of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f, false)
                    .padding(start = 5.dp)
            ) {
                // Inside a Column this weight acts on height, so the one-line nickname can shrink
                // vertically but is not stretched.
                Text(
                    modifier = Modifier
                        .weight(1f, false)
                        .padding(start = 2.dp),
                    text = info.astrologerUserNickName,
                    color = PlanetTheme.colorTheme().nickNameText(),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
                // The role image is drawn only when getAstrologerRole returns a role and that role
                // has a non-null img. Otherwise nothing takes its place under the nickname.
                buildAstrolabeRole(1, info.astrologerType)?.img?.let {
                    Image(
                        painterResource(id = it),
                        "",
                        Modifier
                            .padding(top = 2.dp)
                    )
                }
            }
        }

        // 嘉宾信息
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 嘉宾信息卡片
            AstrologerInfoCard(Modifier.padding(top = 8.dp), info)
        }

        // 嘉宾语音信息项
        AstrologerVoiceInfoItem(Modifier, info)
    }


}
