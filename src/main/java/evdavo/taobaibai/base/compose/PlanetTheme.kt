package evdavo.taobaibai.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object PlanetTheme {

    val colors: ColorTheme
        @Composable
        @ReadOnlyComposable
        get() = if (getLocalColorTheme().current == null) {
            ColorTheme.defaultTheme()
        } else {
            getLocalColorTheme().current!!
        }

}
