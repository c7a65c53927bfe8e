/*
 * Turns a per-item key function into an index-based one by looking up the item first.
 */
package com.evdavo.whitepeachplanet.view.compose

private class RowPullDownTitleItemAt(
    private val key: (String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
