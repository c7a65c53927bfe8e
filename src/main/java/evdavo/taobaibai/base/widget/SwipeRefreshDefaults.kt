/*
 * Shared dp sizes for the pull indicator and its trigger distance.
 */
package evdavo.taobaibai.base.widget

import androidx.compose.ui.unit.dp

object SwipeRefreshDefaults {

    val indicatorSize = 100.dp

    val refreshTriggerDistance = 100.dp
}
