package com.evdavo.whitepeachplanet.consult

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.astrology.AstrologyTestKit
import com.evdavo.whitepeachplanet.chat.ChatServiceActivity
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.Order
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** E10: from the bar of a paid chat order's page the buyer enters its service chat and reaches customer service. */
@RunWith(AppTestRunner::class)
class OrderDetailActionsTest {
    /** A paid 图文聊天 三张牌阵 reading with 塔罗小鹿 (who prices it), its chat open since a minute ago. */
    private fun paidChatOrder(): String {
        ConsultTestKit.insertRow("goodsPrices", JSONObject().put("id", ConsultTestKit.TAROT).put("prices", JSONObject().put("2101:text", 30).put("2101:chat", 30)))
        val record = ConsultTestKit.record("小林", "1995-06-01 08:00").let { runBlocking { ApiRepository.fetchDocumentItem(it) }.data!! }
        val sku = Order.GoodsSku("10002:2101:chat", Order.GoodsType("2000", "塔罗占卜"), Order.GoodsType("2100", "塔罗牌阵"),
            Order.GoodsType("2101", "三张牌阵"), Order.GoodsType("chat", "图文聊天"), "30", "10002", true)
        val service = API.getService()
        val tomorrow = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).toString()
        val day = runBlocking { service.getAppointmentInfo(ConsultTestKit.TAROT, 1) }.data!!.appointments
            .first { it.remainAppointedCount > 0 && it.workDate >= tomorrow }.workDate
        val slot = runBlocking { service.getAppointedTime(ConsultTestKit.TAROT, day) }.data!!.appointmentTimes.flatMap { it.appointedPeriods }.first { !it.isAppointmented }
        val order = Order(0, sku, mutableListOf(record), "他会主动联系我吗？", 1, "10002", "塔罗小鹿", "u10002", day, slot, "")
        val orderId = runBlocking { service.createOrder(order) }.data!!.id
        ConsultTestKit.payWithRecharge(orderId)
        val past = LocalDateTime.now(ZoneId.of("Asia/Shanghai")).minusMinutes(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        ConsultTestKit.writeRow("orders", orderId, JSONObject().put("startTime", past).put("joinChatTime", past))
        return orderId
    }

    @Test
    fun aPaidChatOrderIsEnteredFromItsPageAndCustomerServiceIsReached() {
        TestSession.login()
        val orderId = paidChatOrder()
        val host = ConsultTestKit.host()
        OrderDetailActivity.start(host, orderId)
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible()
        val page = screen.get()
        AstrologyTestKit.waitForText(page.window.decorView, "进入咨询")

        AstrologyTestKit.clickText(page.window.decorView, "进入咨询")
        val chat = TestSession.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(ChatServiceActivity::class.java.name, chat.component?.className)
        val bundle = chat.getParcelableExtra<BusinessChatBundle>("bundleData")!!
        assertEquals(orderId to ChatBusinessTypeEnum.SERVICE_CHAT.data, bundle.orderId to bundle.businessTypeEnum)

        AstrologyTestKit.clickText(page.window.decorView, "联系客服")
        assertEquals(CustomerServiceActivity::class.java.name, TestSession.waitFor { shadowOf(page).nextStartedActivity }.component?.className)
        // Closed as a user leaves it, so the page (on the bus until onDestroy) takes no later test's order events.
        screen.pause().stop().destroy()
    }
}
