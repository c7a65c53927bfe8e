package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose horizontal ends fade out (the labels of LabelView).
 */
class FadingEdgeRecyclerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {
    init {
        isHorizontalFadingEdgeEnabled = true
    }
}
