/*
 * Draws the background-settings icon that InitTitleContent places inside an AnimatedVisibility,
 * shown only while activity.isSelf.value is true. A click opens the background selection screen
 * through TitleSettingAction.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

class TitleSettingIcon(
    private val activity: AstrologerHomeActivity,
    private val info: AstrologerInfo
) {
    /**
     * Takes an AnimatedVisibilityScope receiver, so it is called from the AnimatedVisibility
     * content block through with(...).
     */
    @Composable
    fun AnimatedVisibilityScope.renderSettingIcon() {
        // The 8dp start padding is applied after the 32dp width, leaving a 24 by 24dp area for the
        // image and a gap before it.
        Image(
            painter = painterResource(id = R.mipmap.ic_background_setting),
            contentDescription = "",
            modifier = Modifier
                .width(32.dp)
                .height(24.dp)
                .padding(start = 8.dp)
                .noDoubleClickableModifier {
                    // info.setting.background is read when the click happens, so it reflects the
                    // value at that moment.
                    TitleSettingAction(activity, info).openBackgroundSelect()
                },
            contentScale = ContentScale.Fit,
        )
    }
}
