package com.evdavo.whitepeachplanet.fragment

/**
 * Every menu item gets the same null content type.
 */
class MenuContentType(private val items: List<Triple<Int, String, () -> Unit>>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // No content type; the lookup still fails on an index outside the list
        items[index]
        return null
    }
}
