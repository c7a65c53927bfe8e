/*
 * The touch listener consumes touches that reach this layout while interceptClick is true, which
 * keeps them from views behind it. setClickState switches that flag and the background together.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes

@SuppressLint("ClickableViewAccessibility")
class InterceptClickFragment @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr
) {

    var interceptClick = true

    init {
        setOnTouchListener { _, _ ->
            interceptClick
        }
    }


    /**
     * Use this instead of assigning interceptClick directly, because a direct assignment leaves
     * the background unchanged.
     */
    fun setClickState(shouldInterceptClick: Boolean) {
        interceptClick = shouldInterceptClick

        if (shouldInterceptClick) {
            background = R.color.intercept_click_background.getDrawableRes()
        } else {
            background = android.R.color.transparent.getDrawableRes()
        }
    }
}
