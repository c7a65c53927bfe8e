/*
 * Logs a user in, creates a system notice for them and keeps its id, then hands the push service's
 * click handler a payload whose anchor points at that id. It checks that the started screen is the
 * message detail page and that the page shows the notice's body.
 */
package com.evdavo.whitepeachplanet.messaging

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MessageDetailActivity
import com.evdavo.whitepeachplanet.service.CustomGTService
import com.igexin.sdk.message.GTNotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Tapping a system-notice push opens that notice. */
@RunWith(AppTestRunner::class)
class PushTest {
    @Test
    fun aSystemNoticePushOpensTheNotice() {
        val me = MessagingTestKit.loginAs()
        val id = MessagingTestKit.operatorNotice(me, "版本更新", "新版本已上线。")
        val open = MessagingTestKit.someScreen()

        // The anchor's msgId query parameter carries the id returned above, so the detail page
        // must load this exact notice.
        val payload = """{"anchor":"baitaoplanet://systemMsg?msgId=$id","title":"版本更新","titleContent":"","ext":null,"messageType":"system"}"""
        CustomGTService().onNotificationMessageClicked(open, GTNotificationMessage("task", "push-1", payload))

        // Polls until the tapped screen has recorded a started activity, which arrives
        // asynchronously.
        val intent = TestSession.waitFor { shadowOf(open).nextStartedActivity }
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().visible().get()
        TestSession.waitUntil { detail.getBinding()!!.text.text.toString().contains("新版本已上线。") }
    }
}
