package com.evdavo.whitepeachplanet.messaging

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MessageSettingActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * F6: a message setting switched on is kept by the server and shows on the next visit. No screen
 * of the app opens the settings (their host is gone), so the test opens them directly.
 */
@RunWith(AppTestRunner::class)
class MessageSettingsTest {
    @Test
    fun aSwitchedOnReminderStaysOn() {
        MessagingTestKit.loginAs()
        val first = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().visible().get()
        TestSession.waitFor { first.viewModel.messageSetting.value }
        val remind = first.binding!!.swMessageRemind
        assertFalse(remind.isChecked)

        remind.performClick()
        TestSession.waitUntil { first.viewModel.messageSettingUpdated.value == true }

        val again = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().visible().get()
        TestSession.waitUntil { again.viewModel.messageSetting.value != null && again.binding!!.swMessageRemind.isChecked }
    }
}
