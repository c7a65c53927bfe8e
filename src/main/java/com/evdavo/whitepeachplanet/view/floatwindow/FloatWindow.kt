/*
 * Process-wide holder that lazily creates one shared builder and one window implementation bound
 * to that same builder.
 */
package com.evdavo.whitepeachplanet.view.floatwindow

object FloatWindow {
    private fun createBuilder() = FloatBuilder()

    private val builder by lazy { createBuilder() }
    fun sharedBuilder() = builder

    private fun createImpl() = FloatWindowImpl(builder)

    private val impl by lazy { createImpl() }
    fun getFloatWindow(): IFloatWindow = impl
}
