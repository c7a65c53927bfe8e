/*
 * Material TabLayout whose setSelectedTabIndicatorColor override ignores every colour passed to
 * it, so such calls leave the indicator colour unchanged.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class MyTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    override fun setSelectedTabIndicatorColor(color: Int) {
        //忽略指示器颜色设置
    }
}
