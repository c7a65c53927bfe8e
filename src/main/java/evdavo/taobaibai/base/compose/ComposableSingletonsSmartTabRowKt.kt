/*
 * Keeps two composable lambdas, each drawing a default Material 3 Divider, as reusable shared
 * instances.
 */
package evdavo.taobaibai.base.compose

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSmartTabRowKt {
    var lambda1: @Composable () -> Unit = {
        Divider()
    }
    var lambda2: @Composable () -> Unit = {
        Divider()
    }
}
