/*
 * Wraps a plain lambda as a Function0 that just calls it.
 */
package com.evdavo.whitepeachplanet.fragment

class MenuClickCallback(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
