package com.evdavo.whitepeachplanet.messaging

import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.chat.ChatFragment
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.utils.MessageUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** F4: the first question to customer service opens a session and goes out to its agent. */
@RunWith(AppTestRunner::class)
class CustomerServiceTest {
    @Test
    fun theFirstQuestionOpensASessionWithAnAgent() {
        MessagingTestKit.loginAs()
        val from = MessagingTestKit.mainScreen()
        CustomerServiceActivity.start(from, SourceTypeEnum.SOURCE_MAIN.data)
        val intent = TestSession.waitFor { shadowOf(from).nextStartedActivity }
        val service = Robolectric.buildActivity(CustomerServiceActivity::class.java, intent).setup().visible().get()
        val screen = TestSession.waitFor { (service.supportFragmentManager.findFragmentByTag("chatFragment") as? ChatFragment)?.binding }

        screen.panelView.editLayout.editText.setText("充值没有到账")
        screen.panelView.findViewById<View>(R.id.Ug).performClick()

        val adapter = screen.chatRv.adapter as IMMessageAdapter
        val sent = TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getContent(it.emMessage) == "充值没有到账" } }
        TestSession.waitUntil { sent.emMessage.getStringAttribute("ext", "").contains("\"sessionId\":\"cs") }
        assertTrue(sent.emMessage.getStringAttribute("ext", "").contains("\"agentName\":\"客服\""))
    }
}
