/*
 * Builds one Material 3 Typography when the file loads and returns that same instance on every
 * getTypography call. Only bodyLarge is overridden, as 16sp text on a 24sp line; the other styles
 * keep their defaults.
 */
package evdavo.taobaibai.base.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val typography: Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)

fun getTypography(): Typography {
    return typography
}
