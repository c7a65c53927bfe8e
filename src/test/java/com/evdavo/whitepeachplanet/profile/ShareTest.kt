/*
 * Opens WebViewActivity on the app's own web page for a logged-in user and taps the title bar's
 * right image to bring up the share panel. It then taps "微信" in the Compose UI and expects the
 * toast "没有安装此应用", because WeChat is not installed in the test environment.
 */
package com.evdavo.whitepeachplanet.profile

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import evdavo.taobaibai.net.network.config.DomainEnum
import com.evdavo.whitepeachplanet.TestSession.lastToast
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Sharing an app page to WeChat from its share icon reports that WeChat is not installed (the share stand-in has no app). */
@RunWith(AppTestRunner::class)
class ShareTest {
    /**
     * createEmptyComposeRule launches no activity of its own; it finds the Compose content of the
     * activity built below through Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun sharingToWechatWithoutTheAppSaysItIsMissing() {
        TestSession.login()
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, DomainEnum.WEB.url("/#/fate-year"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().visible().get()

        page.titleBar!!.rightImage.performClick()
        // Gives the share panel time to be composed before it is searched by text.
        TestSession.idle(300)

        compose.onNodeWithText("微信").performClick()
        // Awaited as non-null first and compared afterwards, so a different message fails showing
        // its text.
        TestSession.waitUntil { lastToast() != null }

        assertEquals("没有安装此应用", lastToast())
    }
}
