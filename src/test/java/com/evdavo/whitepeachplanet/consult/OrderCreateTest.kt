/*
 * Drives the order page of OrderActivity in three tests: a text reading booked through
 * ConsultTestKit.book, a voice consultation whose question, slot and two records are picked by
 * hand, and a slot picked for voice then dropped by switching back to the text type. Each test
 * logs in, finds its own order among the backend's orders rows by buyerUserId, and checks fields
 * there against what was chosen on screen. pickBookableSlot serves both voice tests: it expects a
 * type whose day tap opens OrderTimeSelectBottomDialog, and returns the day and slot range the
 * start and end times are rebuilt from.
 */
package com.evdavo.whitepeachplanet.consult

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OrderActivity
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.astrology.AstrologyTestKit
import com.evdavo.whitepeachplanet.adapter.CalendarAdapter
import com.evdavo.whitepeachplanet.databinding.OrderTimeSelectLayoutBinding
import com.evdavo.whitepeachplanet.databinding.RefereeDialogLayoutBinding
import com.evdavo.whitepeachplanet.dialog.OrderTimeSelectBottomDialog
import com.evdavo.whitepeachplanet.dialog.RefereeSelectDialog
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.view.CalendarView
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Booking a text reading for a chosen day and record creates the order and opens its detail; a two-person voice consultation is booked for a slot picked in the time dialog and two records added from the records strip. */
@RunWith(AppTestRunner::class)
class OrderCreateTest {
    @Test
    fun anOrderIsCreatedForTheChosenServiceDayAndRecord() {
        TestSession.login()
        // The logged-in user's id picks this test's order out of the backend rows.
        val me = LoginUtils.getUserId().toLong()
        val booking = ConsultTestKit.book("今年适合换工作吗？")

        assertEquals(OrderDetailActivity::class.java.name, booking.started.component?.className)
        // single throws if the user has no order or more than one, so this also checks that the
        // booking created exactly one.
        val order = ConsultTestKit.backendRows("orders").single { it.optLong("buyerUserId") == me }
        assertEquals(order.getString("orderId"), booking.started.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID))
        assertEquals("今年适合换工作吗？", order.getString("consultQuestion"))
        // 60 matches the price the page shows for the default type, row 0 (priceTv reads "60"
        // before any type is tapped).
        assertEquals(60.0, order.getDouble("finalPrice"), 0.0)
        // Both dates are compared as lists of integers, so a part written "6" equals one written
        // "06"; take(10) drops any time part of orderDate.
        assertEquals(booking.workDate.split("-").map { it.toInt() }, order.getString("orderDate").take(10).split("-").map { it.toInt() })
    }

    @Test
    fun aVoiceConsultationIsBookedForASlotPickedInTheTimeDialog() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val records = setOf(ConsultTestKit.record("小林", "1995-06-01 08:00"), ConsultTestKit.record("小周", "1994-02-03 21:00"))
        val host = ConsultTestKit.host()
        OrderActivity.start(host, ConsultTestKit.STAR_TEACHER, "星语老师", "", "")
        // OrderActivity.start only records an intent on the host; building the activity from
        // nextStartedActivity runs the page with the extras start put in.
        val page = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        val binding = page.binding!!
        // Waiting for the default type's price means the types have loaded before row 1 is tapped.
        TestSession.waitUntil { binding.priceTv.text.toString() == "60" }
        TestSession.idle(600)
        ConsultTestKit.row(binding.orderTypeRv, 1).performClick() // 关系合盘, sold as a voice consultation
        // Row 1 raises the price from 60 to 120; waiting for it confirms that the type switch took
        // effect.
        TestSession.waitUntil { binding.priceTv.text.toString() == "120" }
        binding.guideQuestionLayout.performClick()
        // The guide question opens a screen for a result; the test answers it itself with
        // RESULT_OK and a quest_data extra, so the question is filled without running that screen.
        val asked = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("quest_data", "我们适合长久相处吗？"))

        // range is the slot's text, for example "09:00-10:00", and is reused below to rebuild
        // startTime and endTime.
        val (workDate, range) = pickBookableSlot(page)

        // the type's pick leaves only the records strip's add cell to add by
        AstrologyTestKit.clickText(page.window.decorView, "添加")
        // The add cell opens RefereeSelectDialog as a fragment; its binding is read from its view
        // once the fragment has one.
        val picker = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<RefereeSelectDialog>().firstOrNull() }
        val pickerView = DataBindingUtil.getBinding<RefereeDialogLayoutBinding>(picker.requireView())!!
        AstrologyTestKit.waitForText(pickerView.root, "小周")
        // Taps both names made above, then 确定 to confirm the two records.
        for (name in listOf("小林", "小周", "确定")) AstrologyTestKit.clickText(pickerView.root, name)
        // The strip must show both names and still keep its add cell.
        TestSession.waitUntil { AppLauncher.visibleTexts(binding.refereeRv).containsAll(listOf("小林", "小周", "添加")) }
        TestSession.idle(600)
        binding.submitBtn.performClick()

        // The order row is read only after submitting has started OrderDetailActivity.
        TestSession.waitFor { shadowOf(page).nextStartedActivity?.takeIf { it.component?.className == OrderDetailActivity::class.java.name } }
        val order = ConsultTestKit.backendRows("orders").single { it.optLong("buyerUserId") == me }
        assertEquals("voice", order.getJSONObject("deliverType").getString("typeId"))
        // The Set comparison ignores order, so recordIds must hold exactly the two record ids in
        // any order.
        assertEquals(records, (0 until order.getJSONArray("recordIds").length()).map { order.getJSONArray("recordIds").getString(it) }.toSet())
        // With range "09:00-10:00", startTime is expected as "<workDate> 09:00:00" and endTime as
        // "<workDate> 10:00:00"; the test appends the seconds.
        assertEquals("$workDate ${range.substringBefore("-")}:00", order.getString("startTime"))
        assertEquals("$workDate ${range.substringAfter("-")}:00", order.getString("endTime"))
    }

    @Test
    fun aSlotPickedForAVoiceConsultationIsNotBookedWithTheTextReadingChosenAfter() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        // The block works on the order page within the booking, and the order checked below is a
        // text one, so the type switch back must reach the page before it submits.
        ConsultTestKit.book("今年适合换工作吗？") { page ->
            val binding = page.binding!!
            TestSession.idle(600)
            ConsultTestKit.row(binding.orderTypeRv, 1).performClick() // 关系合盘, a voice consultation
            TestSession.waitUntil { binding.priceTv.text.toString() == "120" }
            pickBookableSlot(page)
            // back to the text reading, whose days are picked without a slot
            TestSession.idle(600)
            ConsultTestKit.row(binding.orderTypeRv, 0).performClick()
            // Row 0 brings the price back to 60 and hides the time range line, which shows that
            // the slot left the page.
            TestSession.waitUntil { binding.priceTv.text.toString() == "60" && !binding.selectTimeRangeTv.isShown }
        }

        val order = ConsultTestKit.backendRows("orders").single { it.optLong("buyerUserId") == me }
        assertEquals("text", order.getJSONObject("deliverType").getString("typeId"))
        // The voice slot must not carry over to the text order: the row has no appointmentTime
        // field at all.
        assertFalse(order.has("appointmentTime"))
    }

    /**
     * Picks the first bookable day from the day after tomorrow on (so each of its slots still lies
     * ahead), then its first bookable slot in the time dialog; gives the day and the slot's range.
     */
    private fun pickBookableSlot(page: OrderActivity): Pair<String, String> {
        val binding = page.binding!!
        // Starting two days ahead keeps every slot on the chosen day in the future, whatever the
        // current hour.
        val from = LocalDate.now().plusDays(2)
        // Gives the index of the first real day (not a placeholder) that has appointments left, is
        // not a rest day and is not before from; null if the adapter is unset or no day qualifies.
        fun bookable(view: CalendarView) = (view.calendarRv.adapter as CalendarAdapter?)?.appointments
            ?.indexOfFirst { !it.isPlaceholder && it.remainAppointedCount > 0 && !it.isRest && !LocalDate.parse(DateUtils.padDate(it.workDate)).isBefore(from) }
            ?.takeIf { it >= 0 }
        // The current month is tried first and the next month second, so a qualifying day past the
        // month's end is still found.
        val (days, day) = TestSession.waitFor {
            bookable(binding.curMonthCalendarView)?.let { binding.curMonthCalendarView.calendarRv to it }
                ?: bookable(binding.nextMonthCalendarView)?.let { binding.nextMonthCalendarView.calendarRv to it }
        }
        // The start and end times are compared against this padded form of the date.
        val workDate = DateUtils.padDate((days.adapter as CalendarAdapter).appointments[day].workDate)
        TestSession.idle(600)
        ConsultTestKit.row(days, day).performClick()

        // The dialog counts only once its view exists, since its binding is read from that view.
        val dialog = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<OrderTimeSelectBottomDialog>().firstOrNull()?.takeIf { it.view != null } }
        val times = DataBindingUtil.getBinding<OrderTimeSelectLayoutBinding>(dialog.requireView())!!
        // The morning list gets its adapter when the slots load; afternoon or night lists still
        // without an adapter are filtered out below.
        TestSession.waitUntil { times.morningSelectRv.adapter != null }
        // Scans morning rows, then afternoon, then night, and takes the first row showing 可预约;
        // first throws if no row does.
        val slot = listOf(times.morningSelectRv, times.afternoonSelectRv, times.nightSelectRv).filter { it.adapter != null }
            .flatMap { list -> (0 until list.adapter!!.itemCount).map { ConsultTestKit.row(list, it) } }
            .first { AppLauncher.visibleTexts(it).contains("可预约") }
        val range = AppLauncher.visibleTexts(slot).first() // e.g. "09:00-10:00"
        TestSession.idle(600)
        slot.performClick()
        TestSession.idle(600)
        times.sureBtn.performClick()
        // The chosen range showing in selectTimeRangeTv confirms that 确定 applied the slot to the
        // order page.
        TestSession.waitUntil { binding.selectTimeRangeTv.text.toString().contains(range) }
        return workDate to range
    }
}
