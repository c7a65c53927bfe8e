/*
 * Draws a small image badge for a type and level pair, padded 6dp at the start, using the role
 * that buildAstrolabeRole returns for those two values.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole

@Preview(showBackground = true)
@Composable
fun AstrologerTag(type: Int = 1, level: Int = 2) {
    // A null role makes the composable return early, so no Row is emitted at all.
    val role = buildAstrolabeRole(type, level) ?: return
    Row(
        modifier = Modifier.padding(start = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no img the Row is still laid out but stays empty; when shown, the image has an
        // empty content description.
        role.img?.let {
            Image(
                painter = painterResource(it),
                contentDescription = ""
            )
        }
    }
}
