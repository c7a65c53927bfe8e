/*
 * Draws one menu cell from an (icon resource, label, click lambda) triple, with the icon stacked
 * above the label and centred horizontally. The whole column is clickable through
 * noDoubleClickableModifierWithDefaults, and the label colour comes from the app theme.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

class MenuItemRenderer(
    private val items: List<Triple<Int, String, () -> Unit>>
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // An index outside items throws here, before anything is drawn.
        val (icon, text, callbackWithDoubleCheck) = items[index]
        // Keyed on the lambda, so the same wrapper is reused across recompositions until the
        // triple carries a different callback instance.
        val onClick = remember(callbackWithDoubleCheck) { MenuClickCallback(callbackWithDoubleCheck) }
        // The click target is the whole column, so tapping either the icon or the label fires the
        // same callback.
        Column(
            modifier = Modifier
                .noDoubleClickableModifierWithDefaults(
                    onClick = onClick
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = icon), contentDescription = "")
            Text(
                text = text,
                color = PlanetTheme.colors.menuItemText,
                fontSize = 13.sp
            )
        }
    }
}
