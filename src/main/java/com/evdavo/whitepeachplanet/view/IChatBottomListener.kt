/*
 * Callback contract for reporting sent messages and layout or expand changes, and for supplying
 * height bounds.
 */
package com.evdavo.whitepeachplanet.view

interface IChatBottomListener {

    fun onMessageSent(message: String)

    fun onLayoutChanged(change: Boolean)

    fun onExpandChanged(expand: Boolean)

    fun getMaxHeight(): Int

    fun getMinHeight(): Int
}
