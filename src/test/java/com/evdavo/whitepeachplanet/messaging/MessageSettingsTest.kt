/*
 * Walks the message centre's settings in one session. Each screen is built by Robolectric from the
 * intent its predecessor started. Each change is checked twice: first the view model's
 * messageSettingUpdated flag, then a freshly built screen whose loaded state must show the change,
 * which proves the server kept it. For the blacklist, a shield is added directly through the API,
 * MessageBlackListActivity is opened, and its row is deleted. The test ends when neither the
 * backend's shields table nor the adapter still holds the entry.
 */
package com.evdavo.whitepeachplanet.messaging

import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MessageActivity
import com.evdavo.whitepeachplanet.activity.MessageBlackListActivity
import com.evdavo.whitepeachplanet.activity.MessageRightSettingActivity
import com.evdavo.whitepeachplanet.activity.MessageSettingActivity
import com.evdavo.whitepeachplanet.databinding.AdapterBlackListBinding
import com.evdavo.whitepeachplanet.groups.GroupTestKit
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.MOON_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.MOON_NAME
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.MessageEnum
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The message centre's title bar opens its settings; a message setting switched on is kept by
 * the server and shows on the next visit, and a user on the blacklist is listed there and taken off.
 */
@RunWith(AppTestRunner::class)
class MessageSettingsTest {
    /**
     * A blacklist entry is a shields row whose userId is mine and whose targetId is MOON_ID.
     * userId is compared as a number and targetId as a string.
     */
    private fun blacklisted(me: String) = GroupTestKit.backendRows("shields")
        .any { it.getLong("userId") == me.toLong() && it.getString("targetId") == MOON_ID }

    @Test
    fun theMessageCentreOpensItsSettingsWhereASwitchIsKeptAndAUserLeavesTheBlacklist() {
        val me = MessagingTestKit.loginAs()
        val centre = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        Thread.sleep(900)
        centre.titleBar!!.rightTextView.performClick()
        val opened = TestSession.waitFor { shadowOf(centre).nextStartedActivity }
        assertEquals(MessageSettingActivity::class.java.name, opened.component?.className)

        val first = Robolectric.buildActivity(MessageSettingActivity::class.java, opened).setup().visible().get()
        // The loaded setting is awaited so the switch reflects the server's value. For a new user
        // the switch starts unchecked.
        TestSession.waitFor { first.viewModel.messageSetting.value }
        val remind = first.binding!!.swMessageRemind
        assertFalse(remind.isChecked)
        remind.performClick()
        TestSession.waitUntil { first.viewModel.messageSettingUpdated.value == true }
        // A second MessageSettingActivity, built without an intent, loads the settings again. Its
        // switch being checked shows the server stored the click.
        val again = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().visible().get()
        TestSession.waitUntil { again.viewModel.messageSetting.value != null && again.binding!!.swMessageRemind.isChecked }

        // 回复我的: who may reply, picked on its own page and kept.
        Thread.sleep(600)
        again.binding!!.tvMessageReply.performClick()
        // nextStartedActivity is read once, without polling, so the click must start the activity
        // synchronously.
        val right = Robolectric.buildActivity(MessageRightSettingActivity::class.java, shadowOf(again).nextStartedActivity).setup().visible().get()
        TestSession.waitFor { right.viewModel.messageSetting.value }
        right.binding!!.tvMessageRightFellow.performClick()
        TestSession.waitUntil { right.viewModel.messageSettingUpdated.value == true }
        // The reopened screen gets EXTRA_SETTING_TYPE set to MessageEnum.REPLY. Its checked radio
        // button must then be tvMessageRightFellow, the one clicked above.
        val reopened = Robolectric.buildActivity(MessageRightSettingActivity::class.java,
            Intent(again, MessageRightSettingActivity::class.java).putExtra(MessageRightSettingActivity.EXTRA_SETTING_TYPE, MessageEnum.REPLY)).setup().visible().get()
        TestSession.waitUntil { reopened.binding!!.rgGroup.checkedRadioButtonId == reopened.binding!!.tvMessageRightFellow.id }

        // 月亮湾 put on the blacklist (a user shield, as her page's 拉黑 makes one).
        runBlocking { API.service.addShielding(BaseViewModel.mapToRequestBody(mapOf("filterType" to 2, "targetId" to MOON_ID))) }
        Thread.sleep(600)
        again.binding!!.tvMessageBlackList.performClick()
        // The blacklist opens from the same settings screen, and waitFor polls for the intent it
        // started.
        val list = TestSession.waitFor { shadowOf(again).nextStartedActivity }
        val blackList = Robolectric.buildActivity(MessageBlackListActivity::class.java, list).setup().visible().get()
        // The row comes from the adapter's data, which loads after setup, and it must carry
        // MOON_NAME.
        val row = TestSession.waitFor { blackList.messageAdapter.data.firstOrNull() }
        assertEquals(MOON_NAME, row.nickname)
        // GroupTestKit.row gives the drawn view at position 0. Its data binding exposes tvDelete.
        val shown = GroupTestKit.row(blackList.binding!!.rvList, 0)
        Thread.sleep(600)
        DataBindingUtil.getBinding<AdapterBlackListBinding>(shown)!!.tvDelete.performClick()

        // Removal is checked on both sides: the backend's shields row must be gone and the adapter
        // must be empty.
        TestSession.waitUntil { !blacklisted(me) && blackList.messageAdapter.data.isEmpty() }
    }
}
