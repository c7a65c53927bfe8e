/*
 * Content-type lookup that reads the item at an index, which throws if out of range, and always
 * returns null.
 */
package com.evdavo.whitepeachplanet.view.compose

private class LazyRowWithIndicatorContentType(
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val item = items[index]
        return null
    }
}
