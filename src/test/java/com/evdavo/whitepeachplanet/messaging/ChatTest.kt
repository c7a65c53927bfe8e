package com.evdavo.whitepeachplanet.messaging

import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_NAME
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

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
}
