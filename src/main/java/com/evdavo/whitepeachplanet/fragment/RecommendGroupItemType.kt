/*
 * Maps a list index to the content type that typeOf returns for that item, which may be null.
 */
package com.evdavo.whitepeachplanet.fragment

class RecommendGroupItemType(
    private val typeOf: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    fun itemTypeAt(index: Int): Any? = typeOf(items[index])

    override fun invoke(index: Int): Any? = itemTypeAt(index)
}
