/*
 * Adapts a per-item key function into the index-based key lambda that lazy lists expect.
 */
package com.evdavo.whitepeachplanet.fragment

class RecommendGroupItemKey(
    private val keyOf: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    fun itemKeyAt(index: Int): Any = keyOf(items[index])

    override fun invoke(index: Int): Any = itemKeyAt(index)
}
