/*
 * Checks two messaging guards, each through the app's real UI or service entry point and by what
 * does not happen. The first opens a chat, fills and then clears the input, and compares the
 * adapter's message count before and after. The second hands CustomGTService a notification click
 * whose anchor is an https link, and expects no activity to start.
 */
package com.evdavo.whitepeachplanet.messaging

import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_NAME
import com.evdavo.whitepeachplanet.service.CustomGTService
import com.igexin.sdk.message.GTNotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Rules the messaging features rest on. */
@RunWith(AppTestRunner::class)
class MessagingRulesTest {
    /** With nothing typed the send button is gone, so no empty message goes out. */
    @Test
    fun anEmptyMessageIsNotSent() {
        MessagingTestKit.loginAs()
        val chat = MessagingTestKit.openChat(STAR_ID, STAR_NAME)
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        val adapter = screen.chatRv.adapter as IMMessageAdapter
        // Idling first lets any loaded messages arrive, so before holds the settled count.
        TestSession.idle(500)
        val before = adapter.data.size
        val send = screen.panelView.findViewById<View>(R.id.Ug)

        screen.panelView.editLayout.editText.setText("在吗")
        // With text typed, the Ug view (the one say clicks after typing) is visible. Clearing the
        // text must hide it.
        assertEquals(View.VISIBLE, send.visibility)
        screen.panelView.editLayout.editText.setText("")

        assertEquals(View.GONE, send.visibility)
        TestSession.idle(500)
        assertEquals(before, adapter.data.size)
    }

    /** A push whose link is not the app's own scheme opens nothing. */
    @Test
    fun aPushWithAForeignLinkOpensNothing() {
        MessagingTestKit.loginAs()
        val open = MessagingTestKit.someScreen()
        val payload = """{"anchor":"https://example.com/systemMsg?msgId=1","title":"","titleContent":"","ext":null,"messageType":"system"}"""

        // The payload's messageType is system and its anchor an https link. The handler is called
        // directly on a new CustomGTService, with the open screen as context.
        CustomGTService().onNotificationMessageClicked(open, GTNotificationMessage("task", "push-2", payload))

        TestSession.idle(300)
        // Null means the open screen recorded no started activity during the idle.
        assertNull(shadowOf(open).nextStartedActivity)
    }
}
