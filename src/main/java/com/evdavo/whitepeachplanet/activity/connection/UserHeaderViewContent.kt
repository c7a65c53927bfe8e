/*
 * Draws a 12 sp label from a string resource, meant to be called inside a Row, where the RowScope
 * argument is received but not used in the body.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme

class UserHeaderViewContent(
    private val textRes: Int,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke(row: RowScope) {
        Text(
            text = stringResource(textRes),
            color = if (selected) {
                PlanetTheme.colors.textHint
            } else {
                PlanetTheme.colors.textOnButton
            },
            fontSize = 12.sp
        )
    }
}
