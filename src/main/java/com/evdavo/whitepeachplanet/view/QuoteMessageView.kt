/*
 * Shows a compact quoted-message bubble for a chat message: the constructor inflates the layout
 * into itself, styles the bubble and caches its text view, and bindMessage then fills that view
 * from the message. Only text messages and messages of type "delete" change what is shown.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMMessage

class QuoteMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val messageText: TextView

    init {
        // attachToRoot is true, so the inflated children belong to this view, and the findViewById
        // lookup at the end of init depends on that.
        LayoutInflater.from(context).inflate(R.layout.p5, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = getDrawableRes(R.drawable.H)
        // toInt truncates: at density 3, 12dp gives 36px and 3.5dp gives 10.5, which becomes 10px.
        val paddingH = 12f.dpToPx(context).toInt()
        val paddingV = 3.5f.dpToPx(context).toInt()
        setPadding(paddingH, paddingV, paddingH, paddingV)

        messageText = findViewById(R.id.Pd)
    }

    @SuppressLint("SetTextI18n")
    fun bindMessage(message: EMMessage) {
        // Any other type returns without touching the view, so the text and click handler from an
        // earlier bind stay in place.
        val msgType = MessageUtils.getMsgType(message)
        if (msgType == IMMessageEnums.TEXT_MSG_TYPE.value) {
            messageText.text = "${MessageUtils.getNickName(message)}:${MessageUtils.getContent(message)}"
            // Clicks on the quote are consumed without further action
            setDebouncedClickWithDefaults {
            }
        } else if (msgType == "delete") {
            // This branch sets no click handler, so one set by an earlier text bind stays
            // attached.
            messageText.text = "引用消息已删除"
        }

    }
}
