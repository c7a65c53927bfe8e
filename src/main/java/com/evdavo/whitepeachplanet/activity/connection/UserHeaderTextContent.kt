package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Draws the header button label using the active or inactive text color.
 */
internal class UserHeaderTextContent(private val textRes: Int, private val active: Boolean) {
    /** Renders the configured label text. */
    @Composable
    fun RowScope.composeHeaderText() {
        // textRes must be a string resource id. Active labels use the highlight colour, and
        // inactive ones use the secondary colour.
        Text(
            text = stringResource(textRes),
            color = if (active) PlanetTheme.getColors().highlightText else PlanetTheme.getColors().secondaryText,
            fontSize = 12.sp
        )
    }
}
