/*
 * Draws the title row above the recommended groups: a themed text label followed by an icon, shown
 * only when the recommended list has entries. The row is tappable and calls into the fragment's
 * viewModel, so the renderer takes the fragment itself and not just the list.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.Image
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
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

class RecommendGroupHeaderRenderer(
    private val groups: List<TeamContentEntity>,
    private val fragment: OriginCommunityFragment,
) {
    @Composable
    fun renderRecommendTitle() {
        // For an empty list nothing is emitted, so the title and its tap target are both absent.
        if (groups.isNotEmpty()) {
            Row(modifier = Modifier
                .noDoubleClickableModifier {
                    // Tapping the title passes false to setShowAll on the fragment's
                    // viewModel.
                    fragment.viewModel
                        .setShowAll(false)
                }, verticalAlignment = Alignment.CenterVertically) {
                // The 7.5dp end padding separates the label from the icon, and the colour comes
                // from PlanetTheme so it follows the current theme.
                Text(
                    text = stringResource(R.string.f4),
                    modifier = Modifier.padding(end = 7.5.dp),
                    color = PlanetTheme.colors.textColor,
                    fontSize = 14.sp
                )
                Image(
                    painter = painterResource(R.mipmap.P7),
                    contentDescription = ""
                )
            }
        }
    }
}
