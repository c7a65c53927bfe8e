package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view base of HtmlLoaderTextView; the ellipsis at maxLines comes from TextView itself.
 */
open class EllipsizedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * True while the last shown line is cut by the ellipsis, so there is more text to expand to.
     */
    fun isExpandable(): Boolean = layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 } ?: false
}
