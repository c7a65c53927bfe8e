package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.evdavo.whitepeachplanet.model.entity.aichat.CapsuleBean

/**
 * A row of capsules above the AI chat input, one per CapsuleBean, in sortNo order.
 */
class CapsuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setData(capsules: List<CapsuleBean>) {
        removeAllViews()
        capsules.sortedBy { it.sortNo }.forEach { addView(TextView(context).apply { text = it.capsuleTitle }) }
    }
}
