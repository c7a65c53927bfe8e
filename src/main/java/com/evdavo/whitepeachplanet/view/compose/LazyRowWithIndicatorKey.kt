/*
 * Builds a lazy row key by passing an index and its item to the caller's key function.
 */
package com.evdavo.whitepeachplanet.view.compose

private class LazyRowWithIndicatorKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
