/*
 * Logs in as an astrologer account and opens OrderSettingActivity through open, which waits for
 * otherSetting to load. One test switches off receiveSwitch, saves it, and opens a new page to see
 * the switch stay off. The other runs ScheduleSettingActivity from the intent the settings page
 * starts for a result. It passes that activity's result back to the settings page, saves with 完成,
 * and checks the backend's schedules row.
 */
package com.evdavo.whitepeachplanet.consult

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.TestSession.lastToast
import com.evdavo.whitepeachplanet.activity.OrderSettingActivity
import com.evdavo.whitepeachplanet.activity.ScheduleSettingActivity
import com.evdavo.whitepeachplanet.astrology.AstrologyTestKit
import com.evdavo.whitepeachplanet.view.SingleSelectPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An astrologer pauses taking orders from the order settings, and sets the order times (接单时间); each is stored. */
@RunWith(AppTestRunner::class)
class OrderSettingTest {
    /**
     * Builds a new page on each call, so the second open reads the saved setting again instead of
     * the switch that was just toggled.
     */
    private fun open() = Robolectric.buildActivity(OrderSettingActivity::class.java).setup().visible().get()
        .also { page -> TestSession.waitFor<Any> { page.viewModel.otherSetting.value } }

    @Test
    fun pausingOrdersIsSaved() {
        TestSession.login("13800000003")
        val page = open()
        TestSession.waitFor { page.viewModel.goodsList.value }
        assertTrue(page.binding!!.receiveSwitch.isChecked)

        // The switch is set directly, and completeBtn then saves it.
        page.binding!!.receiveSwitch.isChecked = false
        TestSession.idle(600)
        page.binding!!.completeBtn.performClick()
        TestSession.waitUntil { lastToast() == "修改成功" }

        assertFalse(open().binding!!.receiveSwitch.isChecked)
    }

    /** 接单时间 by taps: a longer duration and 周三 off through their pickers, a morning slot, 完成 there and on 接单设置. */
    @Test
    fun scheduleIsSetThroughItsPickers() {
        TestSession.login("13800000003")
        val page = open()
        TestSession.waitFor { page.viewModel.goodsList.value }
        ConsultTestKit.tapWord(page.window.decorView, "接单时间")
        // The schedule screen is built from the same intent the settings page asked for a result
        // with.
        val request = shadowOf(page).nextStartedActivityForResult
        val schedule = Robolectric.buildActivity(ScheduleSettingActivity::class.java, request.intent).setup().visible().get()
        val screen = schedule.window.decorView

        ConsultTestKit.tapWord(screen, "单次咨询时长")
        val durations = ShadowDialog.getLatestDialog() as SingleSelectPicker
        // Turning the wheel by 1 picks the duration the backend stores as 70.
        AstrologyTestKit.turnWheel(durations.binding.wheelView, 1)
        ConsultTestKit.tapWord(durations.window!!.decorView, "确定")
        ConsultTestKit.tapWord(screen, "休息日")
        val restDays = ShadowDialog.getLatestDialog().window!!.decorView
        ConsultTestKit.tapWord(restDays, "周三")
        ConsultTestKit.tapWord(restDays, "完成")
        // Tapping the 6:40-7:50 slot makes it the only stored period, saved as 06:40:00 to
        // 07:50:00.
        ConsultTestKit.tapWord(screen, "6:40-7:50")
        ConsultTestKit.tapWord(screen, "完成")

        // Passes the schedule screen's result code and intent back to the settings page by hand,
        // since the two activities run apart.
        shadowOf(page).receiveResult(request.intent, shadowOf(schedule).resultCode, shadowOf(schedule).resultIntent)
        ConsultTestKit.tapWord(page.window.decorView, "完成")
        TestSession.waitUntil { lastToast() == "修改成功" }

        val saved = ConsultTestKit.backendRows("schedules").single { it.getLong("id") == 10003L }
        assertEquals(70, saved.getInt("duration"))
        // Marking 周三 as a rest day stores restDays as [3].
        assertEquals("[3]", saved.getJSONArray("restDays").toString())
        val slot = saved.getJSONArray("timePeriods").getJSONObject(0)
        assertEquals(listOf("06:40:00", "07:50:00"), listOf(slot.getString("startTime"), slot.getString("endTime")))
        assertEquals(1, saved.getJSONArray("timePeriods").length())
    }
}
