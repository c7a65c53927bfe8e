/*
 * Wraps a no-argument callback as a function object that forwards each call unchanged.
 */
package com.evdavo.whitepeachplanet.view.compose

class DialogTitleCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
