/*
 * Returns a null key for every index after reading items[index], so an out-of-range index still
 * throws.
 */
package com.evdavo.whitepeachplanet.view.compose

internal class ItemsIndexedKeyGetter<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
