/*
 * Turns itemContent into an index-only function by also passing it items[index]; an out-of-range
 * index throws.
 */
package com.evdavo.whitepeachplanet.view.compose

class BodyViewItemContent(
    private val itemContent: (Int, Any?) -> Any,
    private val items: List<Any?>
): (Int) -> Any {
    override fun invoke(p1: Int): Any {
       return itemContent(p1,items[p1])
    }
}
