/*
 * A single shared function that returns null for any item.
 */
package com.evdavo.whitepeachplanet.fragment

object RecommendGroupNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
