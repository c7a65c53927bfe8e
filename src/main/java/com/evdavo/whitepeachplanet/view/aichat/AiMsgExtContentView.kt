/*
 * Replaces its children with one view for the given extended content: plain text, a fixed image
 * 162 dp wide, or a RecordSelectView filled from the whole message. After rebuilding, it reports
 * the change through changeCall.
 */
package com.evdavo.whitepeachplanet.view.aichat

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.dp2px
import com.evdavo.whitepeachplanet.model.entity.aichat.MainAIWrapMsg
import com.evdavo.whitepeachplanet.model.enums.AIContentExtData
import com.evdavo.whitepeachplanet.utils.GlideUtils

class AiMsgExtContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setContentExtData(
        contentData: AIContentExtData,
        mainAIWrapMsg: MainAIWrapMsg,
        changeCall: () -> Unit,
    ) {
        // Cleared first so each call shows only the current content and nothing from earlier
        // calls.
        removeAllViews()
        when (contentData) {
            is AIContentExtData.TextContent -> {
                addView(TextView(context).apply { text = contentData.text })
            }
            is AIContentExtData.ImageContent -> {
                addView(
                    ImageView(context).apply {
                        GlideUtils.loadResource(this, R.mipmap.H1, R.mipmap.H1)
                    },
                    LayoutParams(162.dp2px(), LayoutParams.WRAP_CONTENT)
                )
            }
            is AIContentExtData.RecordContent -> addView(
                RecordSelectView(context).apply { setRecordList(mainAIWrapMsg) },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            )
        }
        // Posted rather than called directly, so the callback runs on a later UI-thread pass,
        // after the new child has been added and queued for layout.
        post { changeCall() }
    }
}
