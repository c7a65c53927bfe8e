/*
 * Exposes the color theme to composables by reading LocalColorTheme, and creates a new ColorTheme
 * when none has been provided.
 */
package evdavo.taobaibai.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object PlanetTheme {

    val colors: ColorTheme
        @Composable
        @ReadOnlyComposable
        get() = if (LocalColorTheme.current == null) {
            ColorTheme.create()
        } else {
            // The !! holds because the null case took the other branch.
            LocalColorTheme.current!!
        }

    /**
     * The JvmName keeps this function from clashing on the JVM with the colors property's
     * generated getColors getter.
     */
    @Composable
    @ReadOnlyComposable
    @JvmName("colorsOf")
    fun getColors(): ColorTheme = colors

    @Composable
    @ReadOnlyComposable
    fun colorTheme(): ColorTheme = colors

}
