/*
 * Inflates a fixed layout into this FrameLayout and exposes its edit field, tips text and DownView
 * as public fields for callers to drive.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.evdavo.whitepeachplanet.R

class ImEditLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {
    val editText: EditText
    val tipsTv: TextView
    val downView: DownView

    init {
        // With attachToRoot true, the children are added to this view, so findViewById finds them
        // right away.
        LayoutInflater.from(context).inflate(R.layout.G3, this, true)
        editText = findViewById(R.id.sc)
        tipsTv = findViewById(R.id.b3)
        downView = findViewById(R.id.U2)
    }
}
