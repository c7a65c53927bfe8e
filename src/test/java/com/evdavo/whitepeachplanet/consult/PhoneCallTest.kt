package com.evdavo.whitepeachplanet.consult

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineNotify
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.PhoneWaitActivity
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.chat.CallManager
import com.evdavo.whitepeachplanet.chat.ChatActivity
import com.evdavo.whitepeachplanet.databinding.FragmentChatBinding
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.service.VoiceFloatingService
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

/** A user pays for a call from the chat and rings the astrologer; hanging up withdraws the call or closes its order, and the next user's call rings too. */
@RunWith(AppTestRunner::class)
class PhoneCallTest {
    private fun orderStatus(order: String) = ConsultTestKit.backendRows("orders").single { it.getString("id") == order }.getInt("status")

    /** The chat with [astrologer], once it offers the paid call. Each test calls its own astrologer. */
    private fun openChat(astrologer: Long, name: String): Pair<ChatActivity, FragmentChatBinding> {
        TestSession.login()
        ConsultTestKit.rechargeWallet()
        val main = ConsultTestKit.mainScreen()
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val bundle = BusinessChatBundle(conversationId = "u$astrologer", chatType = EMMessage.ChatType.Chat,
            sourceId = LoginUtils.getUserId(), toNickName = name, toId = astrologer.toString(), toAvatar = "")
        ChatActivity.start(main, bundle)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, TestSession.waitFor { shadowOf(main).nextStartedActivity }).setup().visible().get()
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        TestSession.waitUntil { screen.tvVoiceConnectTips.isShown }
        return chat to screen
    }

    /** The ringing screen the chat opens. */
    private fun ringingScreen(chat: ChatActivity): ActivityController<PhoneWaitActivity> {
        val ring = TestSession.waitFor { shadowOf(chat).nextStartedActivity }
        assertEquals(PhoneWaitActivity::class.java.name, ring.component?.className)
        return Robolectric.buildActivity(PhoneWaitActivity::class.java, ring).setup().visible()
    }

    /** Pays for a call from the chat as a user does (call offer, then 立即支付 in the wallet); the ringing screen and the call's order. */
    private fun ringPaidCall(astrologer: Long, name: String): Triple<ChatActivity, ActivityController<PhoneWaitActivity>, String> {
        val (chat, screen) = openChat(astrologer, name)
        TestSession.idle(600)
        screen.tvVoiceConnectTips.performClick()
        ConsultTestKit.payInWallet(chat.chatFragment.childFragmentManager)

        val me = LoginUtils.getUserId().toLong()
        val order = TestSession.waitFor {
            ConsultTestKit.backendRows("orders").singleOrNull { it.optString("_kind") == "call" && it.getLong("buyerUserId") == me }
        }
        assertEquals(astrologer, order.getLong("sellerUserId"))
        assertEquals(0, ConsultTestKit.backendRows("wallets").single { it.getLong("userId") == me }.getString("balance").toBigDecimal().compareTo(50.toBigDecimal()))
        val messages = screen.chatRv.adapter as IMMessageAdapter
        val paid = TestSession.waitFor { messages.data.indexOfLast { MessageUtils.getContent(it.message) == "已支付单次语音连线" }.takeIf { it >= 0 } }
        assertTrue(AppLauncher.visibleTexts(ConsultTestKit.row(screen.chatRv, paid)).contains("您已支付单次语音连线"))
        return Triple(chat, ringingScreen(chat), order.getString("id"))
    }

    /** The RTC server's callbacks to this phone, to play the astrologer answering and hanging up. */
    private fun rtc() = AliRtcEngine::class.java.getDeclaredField("engineNotify").apply { isAccessible = true }
        .get(AliRtcEngine.getInstance(ApplicationProvider.getApplicationContext())) as AliRtcEngineNotify

    private val inChannel = CallManager::class.java.getDeclaredField("remoteUserIds").apply { isAccessible = true }

    @Test
    fun aCallPaidFromTheChatIsWithdrawnWhileRingingAndClosedWhenHungUp() {
        val (chat, controller, order) = ringPaidCall(ConsultTestKit.STAR_TEACHER, "星语老师")
        val me = LoginUtils.getUserId().toLong()
        val call = controller.get()
        val view = call.binding!!
        assertEquals("等待对方接听...", view.stateTv.text.toString())
        assertEquals("星语老师", view.otherSideNameTextView.text.toString())
        val request = TestSession.waitFor {
            ConsultTestKit.backendRows("callRequests").lastOrNull { it.getLong("sourceUserId") == me && it.getLong("receiverUserId") == ConsultTestKit.STAR_TEACHER }
        }
        assertEquals(0, request.getInt("status"))

        // Hanging up while it rings withdraws the call; the order stays paid, so the next tap rings at once.
        TestSession.idle(600)
        view.closeCallImageView.performClick()
        TestSession.waitUntil { call.isFinishing }
        TestSession.waitUntil { ConsultTestKit.backendRows("callRequests").single { it.getLong("id") == request.getLong("id") }.getInt("status") == 1 }
        assertEquals(1, orderStatus(order))
        controller.pause().stop().destroy()
        TestSession.idle(600)
        chat.chatFragment.binding!!.tvVoiceConnectTips.performClick()
        val again = ringingScreen(chat)
        answerAndHangUp(again, order)

        // The astrologer is free again: the next user's paid call rings, connects and ends as well.
        again.pause().stop().destroy()
        val (_, next, nextOrder) = ringPaidCall(ConsultTestKit.STAR_TEACHER, "星语老师")
        answerAndHangUp(next, nextOrder)
    }

    /** 星语老师 answers the ringing [call]: the order goes into service; hanging up on the call page finishes it. */
    private fun answerAndHangUp(call: ActivityController<PhoneWaitActivity>, order: String) {
        TestSession.waitUntil { (inChannel.get(CallManager.getInstance()) as List<*>).contains(LoginUtils.getUserId()) }
        rtc().onRemoteUserOnLineNotify(ConsultTestKit.STAR_TEACHER.toString(), 0)
        TestSession.waitUntil { orderStatus(order) == 2 }
        // The call page counts the call's time once it ticks: hanging up then ends the call.
        TestSession.waitUntil { call.get().binding!!.stateTv.text.toString().let { it.contains(':') && it != DateUtils.formatSeconds(0) } }
        TestSession.idle(600)
        call.get().binding!!.closeCallImageView.performClick()
        TestSession.waitUntil { call.get().isFinishing }
        TestSession.waitUntil { orderStatus(order) == 4 }
    }

    @Test
    fun aPaidCallThatEndsInTheFloatingWindowClosesItsOrder() {
        val (_, controller, order) = ringPaidCall(ConsultTestKit.TAROT, "塔罗小鹿")
        val me = LoginUtils.getUserId()
        assertEquals(1, orderStatus(order))
        // The caller joins the call's RTC channel while it rings.
        TestSession.waitUntil { (inChannel.get(CallManager.getInstance()) as List<*>).contains(me) }

        // The caller shrinks the call into the floating window.
        ShadowSettings.setCanDrawOverlays(true)
        TestSession.idle(600)
        controller.get().binding!!.ivZoomWindow.performClick()
        TestSession.waitUntil { controller.get().isFinishing }
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val floating = TestSession.waitFor { app.nextStartedService?.takeIf { it.component?.className == VoiceFloatingService::class.java.name } }
        controller.pause().stop().destroy()
        val service = Robolectric.buildService(VoiceFloatingService::class.java, floating).create().startCommand(0, 1)

        // The RTC server reports the astrologer answering, then hanging up.
        val astrologer = ConsultTestKit.TAROT.toString()
        rtc().onRemoteUserOnLineNotify(astrologer, 0)
        TestSession.waitUntil { (inChannel.get(CallManager.getInstance()) as List<*>).contains(astrologer) }
        TestSession.waitUntil { orderStatus(order) == 2 }
        rtc().onRemoteUserOffLineNotify(astrologer, AliRtcEngine.AliRtcUserOfflineReason.AliRtcUserOfflineQuit)

        TestSession.waitUntil { orderStatus(order) == 4 }
        service.destroy()
    }
}
