/*
 * Singleton function that ignores its argument and always returns null.
 */
package com.evdavo.whitepeachplanet.view.compose

private object RowPullDownTitleNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
