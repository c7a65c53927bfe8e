// Stand-in for ShapeView's ShapeLinearLayout (com.hjq.shape, JitPack-only, not served):
// a LinearLayout (no shape member is called on it).
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
