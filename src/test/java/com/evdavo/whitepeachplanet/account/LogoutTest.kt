/*
 * Drives logout the way a user does: a real login supplies a token, the logout row and the
 * dialog's 确定 are clicked, and three effects are then checked in order. The local session must be
 * cleared, the old token must be dead on the server, and the login splash must be the next
 * activity started.
 */
package com.evdavo.whitepeachplanet.account

import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.activity.SettingActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging out in Settings ends the session on the server and returns to the login gate. */
@RunWith(AppTestRunner::class)
class LogoutTest {
    @Test
    fun loggingOutEndsTheSessionAndOpensTheLoginGate() {
        val token = TestSession.login().token
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        settings.binding!!.rlLoginOut.performClick()
        // The test keeps no handle on the confirmation, so it takes Robolectric's latest dialog
        // and finds its button by text.
        TestSession.clickText(TestSession.waitFor { ShadowDialog.getLatestDialog() }.window!!.decorView, "确定")

        // Logout completes asynchronously, so the local flag is awaited before the server and
        // navigation checks.
        TestSession.waitUntil { !LoginUtils.isLoggedIn() }
        assertFalse(TestSession.tokenIsLive(token))
        // The next activity is read from the application's shadow, so the gate is expected to be
        // started through the application context.
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(LoginSplashActivity::class.java.name, next.component?.className)
    }
}
