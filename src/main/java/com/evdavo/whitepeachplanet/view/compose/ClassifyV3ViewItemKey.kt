package com.evdavo.whitepeachplanet.view.compose

class ClassifyV3ViewItemKey(
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // The item is only looked up (bounds check); the result is always null.
        items[p1]
        return null
    }
}
