package com.evdavo.whitepeachplanet.consult

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** E8: booking a text reading for a chosen day and record creates the order and opens its detail. */
@RunWith(AppTestRunner::class)
class OrderCreateTest {
    @Test
    fun anOrderIsCreatedForTheChosenServiceDayAndRecord() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val booking = ConsultTestKit.book("今年适合换工作吗？")

        assertEquals(OrderDetailActivity::class.java.name, booking.started.component?.className)
        val order = ConsultTestKit.backendRows("orders").single { it.optLong("buyerUserId") == me }
        assertEquals(order.getString("orderId"), booking.started.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID))
        assertEquals("今年适合换工作吗？", order.getString("consultQuestion"))
        assertEquals(60.0, order.getDouble("finalPrice"), 0.0)
        assertEquals(booking.workDate.split("-").map { it.toInt() }, order.getString("orderDate").take(10).split("-").map { it.toInt() })
    }
}
