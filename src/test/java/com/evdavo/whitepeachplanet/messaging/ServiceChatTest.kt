package com.evdavo.whitepeachplanet.messaging

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.astrology.AstrologyTestKit
import com.evdavo.whitepeachplanet.chat.ChatServiceActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.Order
import com.evdavo.whitepeachplanet.model.entity.Place
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A paid voice consultation opens at its booked start; buyer and astrologer enter its
 * chat from the order page, sign in on the card in the order's group and write to each other
 * there; the astrologer opens the chart of the order's records from the chat; the buyer then ends
 * the consultation from their chat. The page's 联系客服 opens customer service.
 */
@RunWith(AppTestRunner::class)
class ServiceChatTest {
    /** A paid 合盘 voice consultation with 星语老师 in a free slot of the first bookable day from tomorrow on, two new records. */
    private fun paidVoiceOrder(): String {
        val area = runBlocking { ApiRepository.fetchProvinces() }.data!!.first().city.first().area.first().id
        val records = listOf("小林" to "1995-06-01 08:00", "小周" to "1994-02-03 21:00").map { (name, date) ->
            runBlocking { ApiRepository.fetchDocument(DocumentRequest(Birth(date, "GMT+8"), Place(area), false, 14, name, 1, Place(area), 1)) }.data!!
        }
        val sku = Order.GoodsSku("10001:1201:voice", Order.GoodsType("1000", "占星咨询"), Order.GoodsType("1200", "关系合盘"),
            Order.GoodsType("1201", "合盘"), Order.GoodsType("voice", "语音"), "120", "10001", true)
        val service = API.getService()
        val tomorrow = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).toString()
        val day = runBlocking { service.getAppointmentInfo(ConsultTestKit.STAR_TEACHER, 1) }.data!!.appointments
            .first { it.remainAppointedCount > 0 && it.workDate >= tomorrow }.workDate
        val slot = runBlocking { service.getAppointedTime(ConsultTestKit.STAR_TEACHER, day) }.data!!.appointmentTimes.flatMap { it.appointedPeriods }.first { !it.isAppointmented }
        val order = Order(0, sku, records.toMutableList(), "我们的关系会怎样发展？", 1, "10001", "星语老师", "u10001", day, slot, "")
        val orderId = runBlocking { service.createOrder(order) }.data!!.id
        ConsultTestKit.rechargeWallet()
        ConsultTestKit.rechargeWallet()
        runBlocking { service.getOrderPayInfo(orderId) }
        return orderId
    }

    /**
     * The booked start comes: the order's start, and with it the time its chat opens, is moved to a
     * minute ago in the backend's store, as waiting for the slot would take hours.
     */
    private fun startComes(orderId: String) {
        val past = LocalDateTime.now(ZoneId.of("Asia/Shanghai")).minusMinutes(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        ConsultTestKit.writeRow("orders", orderId, JSONObject().put("startTime", past).put("joinChatTime", past))
    }

    private fun order(orderId: String) = ConsultTestKit.backendRows("orders").single { it.getString("id") == orderId }

    /** Logs [phone] in, to the IM too (as a start of the app does), and opens the order's page. */
    private fun orderPageAs(phone: String, orderId: String): OrderDetailActivity {
        EMClient.getInstance().logout(true)
        TestSession.login(phone)
        return orderPage(orderId)
    }

    private fun orderPage(orderId: String): OrderDetailActivity {
        val host = MessagingTestKit.mainScreen()
        OrderDetailActivity.start(host, orderId)
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        TestSession.waitFor { page.viewModel.orderDetail.value }
        return page
    }

    /** Enters the consultation from the order page and signs in on the card at the top of its chat. */
    private fun enterAndSignIn(page: OrderDetailActivity): ChatServiceActivity {
        val action = page.binding!!.viewOrderAction.mBinding!!
        TestSession.waitUntil { action.tvWaitService.text.toString() == "进入咨询" && action.llEnterService.isEnabled }
        AstrologyTestKit.clickText(page.window.decorView, "进入咨询")
        val next = TestSession.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(ChatServiceActivity::class.java.name, next.component?.className)
        val chat = Robolectric.buildActivity(ChatServiceActivity::class.java, next).setup().visible().get()
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        val adapter = screen.chatRv.adapter as IMMessageAdapter
        TestSession.waitUntil { adapter.data.firstOrNull()?.let { MessageUtils.getMsgType(it.emMessage) == IMMessageEnums.SIGN_MSG_TYPE.type } == true }
        tapOnScreen(TestSession.waitFor { screen.chatRv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.sign_button) }, "签到")
        return chat
    }

    /** Taps [text] as a user does, once [control] (the view showing it) lies whole within the window. */
    private fun tapOnScreen(control: View, text: String) {
        val shown = Rect()
        TestSession.waitUntil { control.isShown && control.getGlobalVisibleRect(shown) && shown.height() == control.height }
        TestSession.idle(600)
        TestSession.clickText(control.rootView, text)
    }

    /** Sends [text] from the chat's input bar; returns the message once the IM has taken it. */
    private fun send(chat: ChatServiceActivity, text: String): EMMessage {
        val screen = chat.chatFragment.binding!!
        screen.panelView.editLayout.editText.setText(text)
        screen.panelView.findViewById<View>(R.id.Ug).performClick()
        val adapter = screen.chatRv.adapter as IMMessageAdapter
        val sent = TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getContent(it.emMessage) == text } }.emMessage
        TestSession.waitUntil { sent.status() == EMMessage.Status.SUCCESS }
        return sent
    }

    @Test
    fun bothSidesSignInWriteToEachOtherAndTheBuyerEndsIt() {
        EMClient.getInstance().logout(true)
        val buyer = TestSession.login()
        val orderId = paidVoiceOrder()
        val waitingPage = orderPage(orderId)
        val waiting = waitingPage.binding!!.viewOrderAction.mBinding!!
        TestSession.waitUntil { waiting.tvWaitService.text.endsWith("可进入咨询") }
        assertFalse(waiting.llEnterService.isEnabled)
        AstrologyTestKit.clickText(waitingPage.window.decorView, "联系客服")
        assertEquals(CustomerServiceActivity::class.java.name, TestSession.waitFor { shadowOf(waitingPage).nextStartedActivity }.component?.className)

        startComes(orderId)
        val buyerChat = enterAndSignIn(orderPage(orderId))
        TestSession.waitUntil { order(orderId).getInt("buyerIsConfirm") == 1 }
        val question = send(buyerChat, "几点开始连线？")
        assertEquals(EMMessage.ChatType.GroupChat, question.chatType)
        assertEquals("order$orderId", question.to)

        val astrologerChat = enterAndSignIn(orderPageAs("13800000001", orderId))
        val screen = astrologerChat.chatFragment.binding!!
        val adapter = screen.chatRv.adapter as IMMessageAdapter
        TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getContent(it.emMessage) == "几点开始连线？" } }
        TestSession.waitUntil { order(orderId).getInt("status") == 2 }
        TestSession.waitUntil { astrologerChat.canFinishService() }
        val answer = send(astrologerChat, "今晚八点，我先打给你")
        TestSession.waitFor { ConsultTestKit.backendRows("orderMsgs").firstOrNull { it.optString("orderId") == orderId && it.optString("msgId") == answer.msgId } }
        // The chat's chart icon opens the chart of the order's records.
        ConsultTestKit.tapView(astrologerChat.window.decorView, astrologerChat.findViewById(R.id.iv_astrolabe))
        val chart = Robolectric.buildActivity(AstrolabeNewMainActivity::class.java, TestSession.waitFor { shadowOf(astrologerChat).nextStartedActivity }).setup().visible().get()
        AstrologyTestKit.waitForText(chart.window.decorView, "小林+小周")

        // Back on the buyer's phone, 结束咨询 › 确定结束 in the buyer's chat.
        LoginUtils.saveLoginEntity(buyer)
        ConsultTestKit.tapWord(buyerChat.window.decorView, "结束咨询")
        ConsultTestKit.tapWord(TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "确定结束")
        TestSession.waitUntil { order(orderId).getInt("status") == 3 }
        TestSession.waitUntil { buyerChat.findViewById<TextView>(R.id.tv_finish_service).text.toString() == "咨询已结束" }
    }
}
