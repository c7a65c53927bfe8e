@file:JvmName("TypographyKt")

package evdavo.taobaibai.base.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

 /**
  * Only bodyLarge is customised here. Every other style keeps the Material 3 Typography default.
  */
 val typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = TextUnitKt.m(16),
        lineHeight = TextUnitKt.m(24),
        letterSpacing = TextUnitKt.k(0.5)
    )
)
