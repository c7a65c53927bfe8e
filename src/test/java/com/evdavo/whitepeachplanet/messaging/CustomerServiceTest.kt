/*
 * Sends a first question to customer service and checks that it goes into the session the backend
 * opened for this user. A logged-in user starts CustomerServiceActivity from the main screen, and
 * the recorded intent is replayed into a built activity. The question is typed into the activity's
 * chat fragment and sent. The test then compares two sources: the IM message held by the adapter,
 * and the backend's csSessions row for the user, whose sessionId must equal the message's
 * recipient.
 */
package com.evdavo.whitepeachplanet.messaging

import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.chat.ChatFragment
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The first question to customer service goes out into the session the backend opened for the user. */
@RunWith(AppTestRunner::class)
class CustomerServiceTest {
    @Test
    fun theFirstQuestionGoesIntoMySession() {
        val me = MessagingTestKit.loginAs()
        val from = MessagingTestKit.mainScreen()
        CustomerServiceActivity.start(from, SourceTypeEnum.SOURCE_MAIN.data)
        // start only records the intent on the calling activity's shadow, so waitFor polls for it
        // and the test builds the activity itself.
        val intent = TestSession.waitFor { shadowOf(from).nextStartedActivity }
        val service = Robolectric.buildActivity(CustomerServiceActivity::class.java, intent).setup().visible().get()
        val screen = TestSession.waitFor { (service.supportFragmentManager.findFragmentByTag("chatFragment") as? ChatFragment)?.binding }

        screen.panelView.editLayout.editText.setText("充值没有到账")
        screen.panelView.findViewById<View>(R.id.Ug).performClick()

        val adapter = screen.chatRv.adapter as IMMessageAdapter
        // The message is found by its text, not its position. It is then polled until the IM
        // reports SUCCESS, so its recipient is the one the send settled on.
        val sent = TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getContent(it.emMessage) == "充值没有到账" } }
        TestSession.waitUntil { sent.emMessage.status() == EMMessage.Status.SUCCESS }
        // single fails the test if the backend holds no session for this user, or more than one.
        val session = ConsultTestKit.backendRows("csSessions").single { it.getString("_userId") == me }
        assertEquals(session.getString("sessionId"), sent.emMessage.to)
    }
}
