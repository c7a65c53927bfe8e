/*
 * Checks that the JavaScript interface registered as "_dsbridge" on WebViewActivity's WebView
 * answers receiveUserInfo with the login token only for the app's own pages. The test reaches the
 * bridge through Robolectric's shadow WebView and invokes its call(String, String) method by
 * reflection. It reports a page start for the app's URL and then for a foreign one: authorization
 * must first match the token and then be absent.
 */
package com.evdavo.whitepeachplanet.profile

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import evdavo.taobaibai.net.network.config.DomainEnum
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The JS bridge hands the login token to pages on the app's own hosts, and to no other page. */
@RunWith(AppTestRunner::class)
class WebPageTest {
    @Test
    fun theTokenGoesOnlyToTheAppsOwnHosts() {
        val token = TestSession.login().token!!
        val ownPage = DomainEnum.WEB.url("/#/fate-year")
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, ownPage).putExtra(WebViewActivity.EXTRA_TITLE, "活动")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().binding!!.webView
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")!!
        fun userInfo(): JSONObject {
            // The answer is JSON whose data field holds a second JSON document as a string, hence
            // the two parses; isAccessible lets reflection invoke the method even if the bridge's
            // class is not public.
            val answer = JSONObject(bridge.javaClass.getMethod("call", String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(bridge, "receiveUserInfo", """{"data":{}}""") as String)
            return JSONObject(answer.getString("data"))
        }

        // Robolectric loads no page, so the page start is reported by calling the client directly
        // with the URL the bridge should judge.
        web.webViewClient.onPageStarted(web, ownPage, null)
        assertEquals(token, userInfo().getString("authorization"))

        web.webViewClient.onPageStarted(web, "https://pages.other.example/fate-year", null)
        assertFalse(userInfo().has("authorization"))
    }
}
