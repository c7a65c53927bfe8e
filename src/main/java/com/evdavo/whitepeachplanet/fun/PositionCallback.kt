/*
 * Callback that reports a selected position as one integer index.
 */
package com.evdavo.whitepeachplanet.`fun`

interface PositionCallback {
    fun onPositionSelected(index: Int)
}
