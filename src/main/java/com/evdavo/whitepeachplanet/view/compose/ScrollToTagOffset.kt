/*
 * Scrolls to the offset stored for a tag, or to 0 when none exists, truncating the float offset to
 * an Int.
 */
package com.evdavo.whitepeachplanet.view.compose

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scrollToTagOffset(tag: Int){
    val offset=tagOffsets.getOrDefault(tag,0f)
    flowScrollState.scrollTo(offset.toInt())
}
