// Stand-in for ShapeView's ShapeRecyclerView (com.hjq.shape, JitPack-only, not served):
// a RecyclerView (no shape member is called on it).
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ShapeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
