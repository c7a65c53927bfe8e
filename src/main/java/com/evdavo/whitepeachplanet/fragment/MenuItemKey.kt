/*
 * Builds a lazy-list key for a menu position from its index and its (icon, text, callback) triple.
 */
package com.evdavo.whitepeachplanet.fragment

class MenuItemKey(
    private val key: Function2<Int, Triple<Int, String, () -> Unit>, Any>,
    private val items: List<Triple<Int, String, () -> Unit>>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
