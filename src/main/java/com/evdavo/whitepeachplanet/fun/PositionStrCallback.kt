/*
 * Callback that reports a selected index together with its text content.
 */
package com.evdavo.whitepeachplanet.`fun`

interface PositionStrCallback {
    fun onPositionStrSelected(index: Int, content: String)
}
