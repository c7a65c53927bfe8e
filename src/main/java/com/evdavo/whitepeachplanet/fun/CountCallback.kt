/*
 * Callback that hands a single Int count to its implementer.
 */
package com.evdavo.whitepeachplanet.`fun`

interface CountCallback {
    fun onCount(count: Int)
}
