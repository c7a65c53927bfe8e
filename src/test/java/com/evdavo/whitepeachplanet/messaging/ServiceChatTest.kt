package com.evdavo.whitepeachplanet.messaging

import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.chat.ChatServiceActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.Order
import com.evdavo.whitepeachplanet.model.entity.Place
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** F3: from a paid voice consultation, the service chat opens in the order's group; a message sent there reaches the group and is filed with the order. */
@RunWith(AppTestRunner::class)
class ServiceChatTest {
    /** A paid 合盘 voice consultation with 星语老师 on the first bookable day, two new records. */
    private fun paidVoiceOrder(): String {
        val area = runBlocking { ApiRepository.fetchProvinces() }.data!!.first().city.first().area.first().id
        val records = listOf("小林" to "1995-06-01 08:00", "小周" to "1994-02-03 21:00").map { (name, date) ->
            runBlocking { ApiRepository.fetchDocument(DocumentRequest(Birth(date, "GMT+8"), Place(area), false, 14, name, 1, Place(area), 1)) }.data!!
        }
        val sku = Order.GoodsSku("10001:1201:2", Order.GoodsType("1000", "占星咨询"), Order.GoodsType("1200", "关系合盘"),
            Order.GoodsType("1201", "合盘"), Order.GoodsType("2", "语音"), "120", "10001", true)
        val service = API.getService()
        val day = runBlocking { service.getAppointmentInfo(ConsultTestKit.STAR_TEACHER, 1) }.data!!.appointments.first { it.remainAppointedCount > 0 }.workDate
        val slot = runBlocking { service.getAppointedTime(ConsultTestKit.STAR_TEACHER, day) }.data!!.appointmentTimes.flatMap { it.appointedPeriods }.first()
        val order = Order(0, sku, records.toMutableList(), "我们的关系会怎样发展？", 1, "10001", "星语老师", "u10001", day, slot, "")
        val orderId = runBlocking { service.createOrder(order) }.data!!.id
        ConsultTestKit.rechargeWallet()
        ConsultTestKit.rechargeWallet()
        runBlocking { service.getOrderPayInfo(orderId) }
        return orderId
    }

    @Test
    fun aMessageInTheServiceChatReachesTheOrderGroup() {
        TestSession.login()
        val orderId = paidVoiceOrder()
        val host = MessagingTestKit.mainScreen()
        OrderDetailActivity.start(host, orderId)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        TestSession.waitUntil { detail.viewModel.orderDetail.value?.status == 1 }
        TestSession.idle(600)
        detail.binding!!.viewOrderAction.mBinding!!.llEnterService.performClick()

        val next = TestSession.waitFor { shadowOf(detail).nextStartedActivity }
        assertEquals(ChatServiceActivity::class.java.name, next.component?.className)
        val chat = Robolectric.buildActivity(ChatServiceActivity::class.java, next).setup().visible().get()
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        screen.panelView.editLayout.editText.setText("几点开始连线？")
        screen.panelView.findViewById<View>(R.id.Ug).performClick()

        val adapter = screen.chatRv.adapter as IMMessageAdapter
        val sent = TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getContent(it.emMessage) == "几点开始连线？" } }
        TestSession.waitUntil { sent.emMessage.status() == EMMessage.Status.SUCCESS }
        assertEquals(EMMessage.ChatType.GroupChat, sent.emMessage.chatType)
        assertEquals("order$orderId", sent.emMessage.to)
        TestSession.waitFor { ConsultTestKit.backendRows("orderMsgs").firstOrNull { it.optString("orderId") == orderId && it.optString("msgId") == sent.emMessage.msgId } }
    }
}
