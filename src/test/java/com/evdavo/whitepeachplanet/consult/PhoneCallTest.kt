package com.evdavo.whitepeachplanet.consult

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineNotify
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.PhoneWaitActivity
import com.evdavo.whitepeachplanet.chat.CallManager
import com.evdavo.whitepeachplanet.chat.ChatActivity
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.service.VoiceFloatingService
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.voiceCallPay
import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

/** E5: a user with a paid call rings the astrologer from the chat; hanging up withdraws the call or closes its order. */
@RunWith(AppTestRunner::class)
class PhoneCallTest {
    /** A paid call rung from the chat as a user does; the ringing screen and the call's order. */
    private fun ringPaidCall(): Pair<ActivityController<PhoneWaitActivity>, String> {
        TestSession.login()
        ConsultTestKit.rechargeWallet()
        val main = ConsultTestKit.mainScreen()
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val bundle = BusinessChatBundle(conversationId = "u${ConsultTestKit.STAR_TEACHER}", chatType = EMMessage.ChatType.Chat,
            sourceId = LoginUtils.getUserId(), toNickName = "星语老师", toId = ConsultTestKit.STAR_TEACHER.toString(), toAvatar = "")
        val order = runBlocking { voiceCallPay(bundle) }.data!!.id

        ChatActivity.start(main, bundle)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, TestSession.waitFor { shadowOf(main).nextStartedActivity }).setup().visible().get()
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        TestSession.waitUntil { screen.tvVoiceConnectTips.isShown }
        TestSession.idle(600)
        screen.tvVoiceConnectTips.performClick()

        val ring = TestSession.waitFor { shadowOf(chat).nextStartedActivity }
        assertEquals(PhoneWaitActivity::class.java.name, ring.component?.className)
        return Robolectric.buildActivity(PhoneWaitActivity::class.java, ring).setup().visible() to order
    }

    @Test
    fun aPaidCallRingsAndHangingUpWithdrawsIt() {
        val (controller, _) = ringPaidCall()
        val me = LoginUtils.getUserId().toLong()
        val call = controller.get()
        val view = call.binding!!
        assertEquals("等待对方接听...", view.stateTv.text.toString())
        assertEquals("星语老师", view.otherSideNameTextView.text.toString())
        val request = TestSession.waitFor {
            ConsultTestKit.backendRows("callRequests").lastOrNull { it.getLong("sourceUserId") == me && it.getLong("receiverUserId") == ConsultTestKit.STAR_TEACHER }
        }
        assertEquals(0, request.getInt("status"))

        TestSession.idle(600)
        view.closeCallImageView.performClick()
        TestSession.waitUntil { call.isFinishing }
        TestSession.waitUntil { ConsultTestKit.backendRows("callRequests").single { it.getLong("id") == request.getLong("id") }.getInt("status") == 1 }
    }

    @Test
    fun aPaidCallThatEndsInTheFloatingWindowClosesItsOrder() {
        val (controller, order) = ringPaidCall()
        val me = LoginUtils.getUserId()
        fun orderStatus() = ConsultTestKit.backendRows("orders").single { it.getString("id") == order }.getInt("status")
        assertEquals(1, orderStatus())
        // The caller joins the call's RTC channel while it rings.
        val inChannel = CallManager::class.java.getDeclaredField("remoteUserIds").apply { isAccessible = true }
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
        val rtc = AliRtcEngine.getInstance(ApplicationProvider.getApplicationContext())
        val notify = AliRtcEngine::class.java.getDeclaredField("engineNotify").apply { isAccessible = true }.get(rtc) as AliRtcEngineNotify
        val astrologer = ConsultTestKit.STAR_TEACHER.toString()
        notify.onRemoteUserOnLineNotify(astrologer, 0)
        TestSession.waitUntil { (inChannel.get(CallManager.getInstance()) as List<*>).contains(astrologer) }
        notify.onRemoteUserOffLineNotify(astrologer, AliRtcEngine.AliRtcUserOfflineReason.AliRtcUserOfflineQuit)

        TestSession.waitUntil { orderStatus() == 4 }
        service.destroy()
    }
}
