/*
 * Functional callback that reports a selection as two integers and can be passed as a Kotlin
 * lambda.
 */
package com.evdavo.whitepeachplanet.`fun`

fun interface PositionIndexCallback {
    fun onPositionIndexSelected(pos: Int, index: Int)
}
