package com.evdavo.whitepeachplanet.consult

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.PhoneWaitActivity
import com.evdavo.whitepeachplanet.chat.ChatActivity
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.voiceCallPay
import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** E5: a user with a paid call rings the astrologer from the chat; hanging up while it rings withdraws the call. */
@RunWith(AppTestRunner::class)
class PhoneCallTest {
    @Test
    fun aPaidCallRingsAndHangingUpWithdrawsIt() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        ConsultTestKit.rechargeWallet()
        val main = ConsultTestKit.mainScreen()
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val bundle = BusinessChatBundle(conversationId = "u${ConsultTestKit.STAR_TEACHER}", chatType = EMMessage.ChatType.Chat,
            sourceId = me.toString(), toNickName = "星语老师", toId = ConsultTestKit.STAR_TEACHER.toString(), toAvatar = "")
        runBlocking { voiceCallPay(bundle) }.data!!

        ChatActivity.start(main, bundle)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, TestSession.waitFor { shadowOf(main).nextStartedActivity }).setup().visible().get()
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        TestSession.waitUntil { screen.tvVoiceConnectTips.isShown }
        TestSession.idle(600)
        screen.tvVoiceConnectTips.performClick()

        val ring = TestSession.waitFor { shadowOf(chat).nextStartedActivity }
        assertEquals(PhoneWaitActivity::class.java.name, ring.component?.className)
        val call = Robolectric.buildActivity(PhoneWaitActivity::class.java, ring).setup().visible().get()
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
}
