/*
 * Holds an AstrologerInfo and renders one horizontal price line from it: a 20dp icon, the minimum
 * price in bold 18sp, and a small 12sp suffix label, all centered on the row's vertical axis.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.widget.painterResource

private class InitInfoPriceRow6(
    private val info: AstrologerInfo
) {
    @Composable
    fun PriceRow(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Arrangement.Start packs the three children from the leading edge with no built-in
        // spacing, so the gaps come only from each child's own padding.
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 20dp square, and its explicit CenterVertically align repeats
            // the row's own vertical alignment.
            Image(
                painterResource(R.mipmap.F8),
                contentDescription = "",
                Modifier.align(Alignment.CenterVertically).size(20.dp)

            )
            // minPrice is turned into text through string interpolation, so its value prints
            // through toString. The 4dp start padding separates it from the icon.
            Text(
                "${info.minPrice}",
                Modifier.padding(start = 4.dp),
                color = PlanetTheme.colors.text,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The suffix is 12sp against the 18sp price. Its 2dp top padding nudges it slightly
            // below the row's center line.
            Text(
                "起", Modifier.padding(top = 2.dp),
                color = PlanetTheme.colors.text,
                fontSize = 12.sp
            )
        }
    }
}
