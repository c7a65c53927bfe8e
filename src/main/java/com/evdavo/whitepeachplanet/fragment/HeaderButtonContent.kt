/*
 * Composable row content for a header button: shows the string resource textRes at 12sp, in the
 * muted colour when selected and in the body text colour otherwise.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

class HeaderButtonContent(
    private val textRes: Int,
    private val selected: Boolean,
) {
    @Composable
    fun RowScope.content() {
        Text(
            text = stringResource(textRes),
            color = if (selected) {
                PlanetTheme.colors.mutedText
            } else {
                PlanetTheme.colors.bodyText
            },
            fontSize = 12.sp,
        )
    }
}
