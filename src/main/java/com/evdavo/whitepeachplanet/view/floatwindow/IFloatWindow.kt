/*
 * Contract to show a float window over an activity, refresh it and remove it.
 */
package com.evdavo.whitepeachplanet.view.floatwindow

import android.app.Activity

interface IFloatWindow {
    fun update()
    fun attach(activity: Activity)
    fun detach()
}
