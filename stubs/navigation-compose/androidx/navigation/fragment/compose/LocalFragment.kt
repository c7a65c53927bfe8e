// Stand-in for LocalFragment of androidx navigation-fragment-compose (refused by the registry at
// 2.8.4 and 2.8.0): the composition local holding the Fragment that hosts the composition.
package androidx.navigation.fragment.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment

val LocalFragment = staticCompositionLocalOf<Fragment> {
    error("No Fragment provided through LocalFragment")
}
