/*
 * Compose building blocks for a voice-connection recommendation view: a row of pill labels for an
 * astrologer's sex, age and sun sign, a connection indicator that is either a static icon or a
 * looping Lottie animation, and an empty column. openRecommendRoom asks PageJumpHelper for the
 * given astrologer's voice room. Its callback hands the returned room to startGuestConnection,
 * which serializes it to JSON and opens the connection screen in the guest role.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.drawablePainter
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils

/**
 * With no arguments it renders a default AstrologerVoiceInfo, so the card can be shown before real
 * data arrives.
 */
@Composable
fun AstrologerInfoCard(
    modifier: Modifier = Modifier,
    info: AstrologerVoiceInfo = AstrologerVoiceInfo()
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 性别和年龄行
        Row(
            modifier = Modifier
                .background(PlanetTheme.colors.labelBackground, RoundedCornerShape(96.dp))
                .padding(horizontal = 5.dp)
                .padding(vertical = 1.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Only astrologerSex == 1 selects the male icon; every other value, including 0 or
            // unknown, shows the female icon.
            Image(
                painter = drawablePainter(if (info.astrologerSex == GenderEnums.MALE.value) R.mipmap.ic_sex_male else R.mipmap.ic_sex_female),
                contentDescription = null,
                modifier = Modifier.size(10.dp)
            )
            Text(
                text = info.astrologerAge.toString(),
                modifier = Modifier.padding(start = 2.dp),
                color = PlanetTheme.colors.labelText,
                fontSize = 10.sp
            )
        }

        // 星座标签
        if (info.astrologerSunSignName.isNotEmpty()) {
            Text(
                text = info.astrologerSunSignName,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .background(PlanetTheme.colors.labelBackground, RoundedCornerShape(96.dp))
                    .padding(horizontal = 6.dp)
                    .padding(bottom = 1.dp),
                color = PlanetTheme.colors.labelText,
                fontSize = 10.sp
            )
        }
    }
}

fun openRecommendRoom(room: HomeOnLineRoom, enterDirectly: Boolean) {
    // The enterDirectly flag is passed through unchanged, and the trailing lambda receives the
    // AstrologerVoiceRoom that the helper delivers.
    PageJumpHelper.joinVoiceConnection(room.astrologerUserId, enterDirectly) {
        startGuestConnection(it)
    }
}

/**
 * The room travels to the activity as a JSON string inside VoiceConnectionBundle rather than as an
 * object, always with the GUEST role. The application context is used, so no calling activity is
 * needed.
 */
private fun startGuestConnection(it: AstrologerVoiceRoom) {
    ConnectionMainActivity.launch(
        Utils.getAppContext(), VoiceConnectionBundle(
            GsonUtils.toJson(it), VoiceConnectionRole.GUEST
        )
    )
}

@Composable
fun VoiceConnectionAnimation(playing: Boolean = true) {
    // The early return means the Lottie asset is never loaded while not playing. The static icon
    // is 27dp, and the animation is 40dp.
    if (!playing) {
        Image(
            painter = drawablePainter(R.mipmap.ic_voice_connection_static),
            contentDescription = null,
            modifier = Modifier.size(27.dp)
        )
        return
    }

    // The composition loads asynchronously from the app's assets and stays null until ready, so
    // nothing is drawn at first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("voice_connection_single.json")
    )

    LottieAnimation(
        composition = composition,
        modifier = Modifier.size(40.dp),
        iterations = LottieConstants.IterateForever
    )
}

@Composable
fun ConnectRecommendEmptyColumn() {
    // The column has no children and no size modifier, so it lays out as an empty placeholder.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {}
}
