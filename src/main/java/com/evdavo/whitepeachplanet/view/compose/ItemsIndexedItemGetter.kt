/*
 * Adapts an (index, item) lambda to an index-only function by looking the item up in items.
 */
package com.evdavo.whitepeachplanet.view.compose

internal class ItemsIndexedItemGetter<T>(
    private val content: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int) = content(index, items[index])
}
