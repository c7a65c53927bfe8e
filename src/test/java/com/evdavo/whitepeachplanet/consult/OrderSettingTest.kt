package com.evdavo.whitepeachplanet.consult

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.TestSession.lastToast
import com.evdavo.whitepeachplanet.activity.OrderSettingActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** E13: an astrologer pauses taking orders from the order settings; the page then shows them paused. */
@RunWith(AppTestRunner::class)
class OrderSettingTest {
    private fun open() = Robolectric.buildActivity(OrderSettingActivity::class.java).setup().visible().get()
        .also { page -> TestSession.waitFor<Any> { page.viewModel.otherSetting.value } }

    @Test
    fun pausingOrdersIsSaved() {
        TestSession.login("13800000003")
        val page = open()
        TestSession.waitFor { page.viewModel.goodsList.value }
        assertTrue(page.binding!!.receiveSwitch.isChecked)

        page.binding!!.receiveSwitch.isChecked = false
        TestSession.idle(600)
        page.binding!!.completeBtn.performClick()
        TestSession.waitUntil { lastToast() == "修改成功" }

        assertFalse(open().binding!!.receiveSwitch.isChecked)
    }
}
