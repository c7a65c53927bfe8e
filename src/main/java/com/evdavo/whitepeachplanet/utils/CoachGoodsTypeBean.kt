/*
 * Pairs a drawable resource id with Compose background and text colors as one immutable value.
 */
package com.evdavo.whitepeachplanet.utils

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class CoachGoodsTypeBean(
    @DrawableRes val image: Int,
    val backgroundColor: Color,
    val textColor: Color
)
