/*
 * A FlexboxLayoutManager that keeps at most maxLines flex lines when maxLines is 1 or more. Each
 * time the line list is read, it reports the item count of the kept lines to flexSizeCall.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.concurrent.atomic.AtomicInteger

class FlexboxLayoutManagerCustom(context: Context?, private val maxLines: Int, private var flexSizeCall: ((rs: Int) -> Unit)? = null) : FlexboxLayoutManager(context) {
    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val size = flexLines.size
        // keep only the first maxLines lines
        if (1 <= maxLines && maxLines < size) {
            flexLines.subList(maxLines, size).clear()
        }

        val integer = AtomicInteger()
        flexLines.stream().forEach { t: FlexLine -> integer.addAndGet(t.itemCount) }
        flexSizeCall?.invoke(integer.get())
        return flexLines
    }

    override fun getMaxLine(): Int {
        return super.getMaxLine()
    }
}
