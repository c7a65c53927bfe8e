/*
 * Adapts a per-item content-type function to an index-based one by reading the item at the index
 * first.
 */
package com.evdavo.whitepeachplanet.view.compose

private class RowPullDownTitleItemContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
