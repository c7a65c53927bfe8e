/*
 * Logs in, overwrites the stored token with "expired" and refills the request headers, so that
 * loadVerifyInfo sends a token the server refuses. The app must then drop the session, show the
 * re-login toast and start the login splash through the application context. The stored token must
 * also no longer be "expired".
 */
package com.evdavo.whitepeachplanet.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A request the server refuses for an expired token forces a new login. */
@RunWith(AppTestRunner::class)
class TokenExpiryTest {
    @Test
    fun anExpiredTokenLogsOutAndOpensTheLoginGate() {
        TestSession.login()
        LoginUtils.setToken("expired")
        LoginUtils.fillHeaders()

        UserViewModel().loadVerifyInfo()

        TestSession.waitUntil { !LoginUtils.isLoggedIn() }
        assertEquals("登录已失效，请重新登录", TestSession.lastToast())
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(LoginSplashActivity::class.java.name, next.component?.className)
        assertFalse(LoginUtils.getToken() == "expired")
    }
}
