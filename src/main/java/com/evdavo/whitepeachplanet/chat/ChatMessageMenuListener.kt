/*
 * Handles the three items of a message's pop-up menu for a ChatFragment. The first item focuses
 * the input panel and quotes the message. The second copies a text message to the clipboard. The
 * third opens ComplaintActivity with the message content. The first two dismiss the window; the
 * third does not.
 */
package com.evdavo.whitepeachplanet.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.evdavo.whitepeachplanet.activity.ComplaintActivity
import com.evdavo.whitepeachplanet.dialog.MessageMenuPopWindow
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.MessageUtils

class ChatMessageMenuListener(private val window: MessageMenuPopWindow, private val fragment: ChatFragment, private val message: WrapEMMessage) : MessageMenuPopWindow.PopClickListener{
    override fun onSecondItemSelected() {
        window.dismiss()
        // Only text messages are copied. For other types the menu closes with nothing copied.
        if (MessageUtils.getMsgType(message.emMessage) == IMMessageEnums.TEXT_MSG_TYPE.type){
            val clipboard =  fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("label",
                MessageUtils.getContent(message.emMessage)))
        }

    }

    override fun onFirstItemSelected() {
        window.dismiss()
        // Both steps skip silently when the fragment's binding or panel is null.
        if (fragment.binding?.panelView !=null){
            fragment.binding?.panelView?.requestEditFocus()
        }
        if (fragment.binding?.panelView !=null){
            fragment.binding?.panelView?.setQuoteContent(message.emMessage)
        }
    }

    override fun onThirdItemSelected() {
        var request = ComplaintRequest()
        request.content = MessageUtils.getContent(message.emMessage)
        request.complaintType = -1
        // Started from the fragment, so the result goes to the fragment's onActivityResult under
        // ComplaintActivity's request code.
        fragment.startActivityForResult(
            Intent(fragment.getContext(), ComplaintActivity::class.java).putExtra(
                "bean",
                request
            ), ComplaintActivity.getRequestCode())
    }
}
