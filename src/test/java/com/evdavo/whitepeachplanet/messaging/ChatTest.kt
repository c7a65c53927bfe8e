package com.evdavo.whitepeachplanet.messaging

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_NAME
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** F2: a text typed in a private chat and sent shows in the chat and is delivered by the IM. */
@RunWith(AppTestRunner::class)
class ChatTest {
    @Test
    fun aSentTextShowsInTheChatAsDelivered() {
        MessagingTestKit.loginAs()
        val chat = MessagingTestKit.openChat(STAR_ID, STAR_NAME)
        val screen = TestSession.waitFor { chat.chatFragment.binding }

        screen.panelView.editLayout.editText.setText("这周水逆吗")
        screen.panelView.findViewById<View>(R.id.Ug).performClick()

        val adapter = screen.chatRv.adapter as IMMessageAdapter
        val sent = TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getContent(it.emMessage) == "这周水逆吗" } }
        TestSession.waitUntil { sent.emMessage.status() == EMMessage.Status.SUCCESS }
        assertEquals("u$STAR_ID", sent.emMessage.to)
    }

    /** F: a long press on a received text opens its menu; a finger on 复制 puts the text on the clipboard. */
    @Test
    fun aReceivedTextIsCopiedFromItsMenu() {
        EMClient.getInstance().logout(true)
        val phone = TestSession.newPhone()
        val me = MessagingTestKit.loginAs(phone)
        MessagingTestKit.loginAs(MessagingTestKit.seedPhone(STAR_ID))
        MessagingTestKit.say(me, "", "今晚月亮进双鱼")
        EMClient.getInstance().logout(true)
        MessagingTestKit.loginAs(phone)
        MessagingTestKit.mainScreen()
        TestSession.waitUntil { EMClient.getInstance().chatManager().getConversation("u$STAR_ID") != null }
        val chat = MessagingTestKit.openChat(STAR_ID, STAR_NAME)
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        val adapter = screen.chatRv.adapter as IMMessageAdapter

        val at = TestSession.waitFor { adapter.data.indexOfFirst { MessageUtils.getContent(it.emMessage) == "今晚月亮进双鱼" }.takeIf { it >= 0 } }
        var bubble = TestSession.waitFor { screen.chatRv.findViewHolderForAdapterPosition(at)?.itemView?.let { ConsultTestKit.shownWord(it, "今晚月亮进双鱼") } }
        while (!bubble.isLongClickable) bubble = bubble.parent as View
        bubble.performLongClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        ConsultTestKit.tapWord(menu, "复制")
        TestSession.idle(300)

        val clipboard = chat.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("今晚月亮进双鱼", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }
}
