/*
 * Builds the contact-customer-service button content as an icon followed by a label, centred
 * vertically in a row and coloured from the app theme.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.compose.PlanetTheme

internal val contactServiceButtonContent: @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Crop scales the image to fill the 24 dp square and trims any overflow.
        Image(
            painter = painterResource(id = R.mipmap.V5),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop
        )
        // The colour is read from PlanetTheme during composition, so the label follows the active
        // theme, and the 0.5 dp start padding leaves a hairline gap after the icon.
        Text(
            text = "联系客服",
            modifier = Modifier.padding(start = 0.5.dp),
            color = PlanetTheme.colors.text,
            fontSize = 14.sp
        )
    }
}
