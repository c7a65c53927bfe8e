package com.evdavo.whitepeachplanet.account

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.databinding.ActivityUserInfoBinding
import com.evdavo.whitepeachplanet.fragment.UserInfoFragment
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.LoginUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The profile shows which platforms are linked; a linked one is unlinked, a new one needs its app. */
@RunWith(AppTestRunner::class)
class LinkAccountsTest {
    /** A user who signed up with WeChat and bound a phone (the WeChat bind-phone login route). */
    private fun loginWithWeChat() {
        LoginUtils.setPolicyAccepted(true)
        val phone = TestSession.newPhone()
        LoginViewModel().sendCode(phone)
        val code = TestSession.waitFor { TestSession.smsCode(phone) }
        val entity = runBlocking { ApiRepository.thirdPartyBindLogin("wx-$phone", "union-$phone", phone, code) }.data
        LoginUtils.saveLoginEntity(entity)
    }

    /** The profile screen, once it shows WeChat as [weChat]. */
    private fun profile(weChat: String): ActivityUserInfoBinding {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FragmentWithActivity::class.java)
            .putExtra(FragmentWithActivity.FRAGMENT_TYPE_KEY, FragmentWithActivity.userInfoType)
        val host = Robolectric.buildActivity(FragmentWithActivity::class.java, intent).setup().get()
        val fragment = TestSession.waitFor { host.supportFragmentManager.fragments.firstOrNull { it is UserInfoFragment } as UserInfoFragment? }
        return TestSession.waitFor { fragment.binding?.takeIf { it.tvWechat.text == weChat } }
    }

    @Test
    fun aLinkedWeChatIsUnlinked() {
        loginWithWeChat()
        val profile = profile("已绑定")

        profile.llWechat.performClick()
        // The prompt's title and its OK button both say 解除绑定: the button is tapped.
        (TestSession.waitFor { ShadowDialog.getLatestDialog() } as CommonDialog).binding.tvDialogOk.performClick()

        TestSession.waitUntil { profile.tvWechat.text == "未绑定" }
        assertEquals(false, runBlocking { ApiRepository.fetchUserLogin() }.data.userInfo?.wxBindingFlag)
    }

    @Test
    fun linkingWeChatNeedsItsApp() {
        TestSession.login()
        val profile = profile("未绑定")

        profile.llWechat.performClick()
        TestSession.idle(500)

        assertEquals("未绑定", profile.tvWechat.text.toString())
        assertEquals("没有安装应用", TestSession.lastToast())
    }
}
