/*
 * With the policy box ticked, taps the first icon in the third-party login row. It then expects
 * the 没有安装应用 toast and no logged-in session.
 */
package com.evdavo.whitepeachplanet.account

import android.view.ViewGroup
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The WeChat button asks the share SDK, whose stand-in reports the app missing. */
@RunWith(AppTestRunner::class)
class ThirdPartyLoginTest {
    @Test
    fun weChatLoginWithoutTheAppSaysItIsNotInstalled() {
        LoginUtils.setPolicyAccepted(true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding!!.cbPolicy.isChecked = true
        // The icons are taken from the second child of viewThirdLogin, and the first icon there is
        // treated as WeChat. Reordering that layout breaks this lookup.
        val icons = login.binding!!.viewThirdLogin.getChildAt(1) as ViewGroup

        icons.getChildAt(0).performClick()

        TestSession.waitUntil { TestSession.lastToast() != null }
        assertEquals("没有安装应用", TestSession.lastToast())
        assertFalse(LoginUtils.isLoggedIn())
    }
}
