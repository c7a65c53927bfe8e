package com.evdavo.whitepeachplanet.account

import android.view.View
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginActivity
import com.evdavo.whitepeachplanet.activity.LoginGuideActivity
import com.evdavo.whitepeachplanet.activity.MyWalletActivity
import com.evdavo.whitepeachplanet.activity.VerifyCodeActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.fragment.AllFriendsFragment
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_NAME
import com.evdavo.whitepeachplanet.pay.WxUtil
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Phone number, then the SMS code the backend issued, logs the user in. The app started with
 * nobody logged in, as after a logout and restart.
 */
@RunWith(AppTestRunner::class)
class SmsLoginTest {
    private val phone = TestSession.newPhone()

    @Before
    fun consent() {
        LoginUtils.setPolicyAccepted(true)
        // As in a new process: no WeChat set-up left by an earlier test in this JVM.
        WxUtil.context = null
    }

    /** Enters the phone on the login screen and opens the code screen it leads to. */
    private fun codeScreen(): VerifyCodeActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding!!.etLoginPhone.setText(phone)
        login.binding!!.cbPolicy.isChecked = true
        login.binding!!.btnLoginSubmit.performClick()
        val intent = TestSession.waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(VerifyCodeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()
    }

    /** Then, as after a first-launch login, 微信 in a recharge dialog and the IM work. */
    @Test
    fun theIssuedCodeLogsANewUserInAndOpensTheFirstLoginGuide() {
        val verify = codeScreen()
        val code = TestSession.waitFor { TestSession.smsCode(phone) }

        verify.binding!!.viewVerify.mBinding!!.etInput.setText(code)

        val next = TestSession.waitFor { shadowOf(verify).nextStartedActivity }
        assertEquals(LoginGuideActivity::class.java.name, next.component?.className)
        assertTrue(LoginUtils.isLoggedIn())
        assertEquals(phone, LoginUtils.getPhone())

        // 微信 in a recharge dialog: no WeChat on this phone, and the order stays unpaid.
        val me = LoginUtils.getUserId()
        val wallet = Robolectric.buildActivity(MyWalletActivity::class.java).setup().visible().get()
        TestSession.waitFor { wallet.walletId }
        wallet.binding!!.cbSelect.isChecked = true
        wallet.binding!!.tvRecharge.performClick()
        val dialog = TestSession.waitFor { wallet.rechargeDialog?.takeIf { it.isAdded } }
        TestSession.idle(600)
        dialog.binding.rlWxPay.performClick()
        TestSession.waitUntil { ShadowToast.showedToast("未安装微信客户端") }
        val order = TestSession.waitFor { ConsultTestKit.backendRows("rechargeOrders").firstOrNull { it.getString("userId") == me } }
        assertEquals(1, order.getInt("status"))

        // A seed user writes to the new user, whose Msg tab then lists the conversation.
        EMClient.getInstance().logout(true)
        MessagingTestKit.loginAs(MessagingTestKit.seedPhone(STAR_ID))
        val chatPage = MessagingTestKit.openChat(me, "")
        val chat = TestSession.waitFor { chatPage.chatFragment.binding }
        chat.panelView.editLayout.editText.setText("你好")
        chat.panelView.findViewById<View>(R.id.Ug).performClick()
        TestSession.waitUntil { EMClient.getInstance().chatManager().getConversation("u$me")?.lastMessage?.status() == EMMessage.Status.SUCCESS }
        EMClient.getInstance().logout(true)
        TestSession.login(phone)
        val main = MessagingTestKit.messagesTab()
        TestSession.waitUntil {
            main.supportFragmentManager.fragments.filterIsInstance<AllFriendsFragment>().firstOrNull()?.binding?.rlView
                ?.let { list -> (0 until list.adapter!!.itemCount).any { STAR_NAME in AppLauncher.visibleTexts(ConsultTestKit.row(list, it)) } } == true
        }
    }

    @Test
    fun aWrongCodeIsRefused() {
        val verify = codeScreen()
        val code = TestSession.waitFor { TestSession.smsCode(phone) }

        verify.binding!!.viewVerify.mBinding!!.etInput.setText(if (code == "0000") "1111" else "0000")
        TestSession.idle(2_000)

        assertFalse(LoginUtils.isLoggedIn())
        assertNull(shadowOf(verify).nextStartedActivity)
    }
}
