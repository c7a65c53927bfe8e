/*
 * Image view that is always measured as a square whose side is the given width.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet

class SquareImageView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatImageView(
        context!!, attrs
    ) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored; only the width size is used.
        setMeasuredDimension(width, width)
    }
}
