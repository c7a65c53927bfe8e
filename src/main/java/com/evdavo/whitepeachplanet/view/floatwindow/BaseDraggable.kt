/*
 * Base touch listener that hooks the shared builder's view and moves the float window by storing a
 * new position, then asking it to update.
 */
package com.evdavo.whitepeachplanet.view.floatwindow

import android.view.View

abstract class BaseDraggable : View.OnTouchListener {
    private val builder by lazy { FloatWindow.sharedBuilder() }

    private var floatWindow: IFloatWindow? = null

    fun attach(floatWindow: IFloatWindow) {
        this.floatWindow = floatWindow
        builder.view?.setOnTouchListener(this)
    }

    fun updatePosition(x: Int, y: Int) {
        builder.withPosition(x, y)
        floatWindow?.update()
    }
}
