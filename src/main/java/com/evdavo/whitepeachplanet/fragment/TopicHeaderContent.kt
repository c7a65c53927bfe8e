/*
 * Renders a tappable header row, a string-resource label followed by an icon, but only while
 * showHeader is false. A tap goes to the fragment's view model, so the fragment's viewModel must
 * be ready by the time the row is tapped. When showHeader is true, the composable emits nothing at
 * all.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.R

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

class TopicHeaderContent(
    private val showHeader: Boolean,
    private val fragment: OriginCommunityFragment
) {

    @Composable
    fun renderTopicHeader() {
        // showHeader is a constructor val that never changes, so a given instance always either
        // draws the row or stays empty. Switching between the two needs a new TopicHeaderContent.
        if (!showHeader) {
            // A tap reports false to the view model's setShowAll, and the
            // no-double-click modifier drops repeated taps.
            Row(
                modifier = Modifier
                    .noDoubleClickableModifierWithDefaults(
                        onClick = {
                            fragment.viewModel.setShowAll(false)
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 7.5dp end padding sets the gap between the label and the icon.
                Text(
                    text = stringResource(R.string.f4),
                    modifier = Modifier.padding(end = 7.5.dp),
                    color = PlanetTheme.colors.secondaryTextColor,
                    fontSize = 14.sp,
                )
                Image(
                    painter = painterResource(R.mipmap.P7),
                    contentDescription = ""
                )
            }
        }
    }
}
