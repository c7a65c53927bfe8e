/*
 * Opens the login splash with the policy already accepted and waits for whatever it starts next.
 * The test passes only if that is LoginActivity, so a one-tap success or any other fallback screen
 * fails it.
 */
package com.evdavo.whitepeachplanet.account

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginActivity
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The login gate tries one-tap login; the carrier stand-in refuses, so the SMS login opens. */
@RunWith(AppTestRunner::class)
class OneTapLoginTest {
    @Test
    fun refusedOneTapLoginFallsBackToTheSmsLogin() {
        LoginUtils.setPolicyAccepted(true)
        val splash = Robolectric.buildActivity(LoginSplashActivity::class.java).setup().get()

        val next = TestSession.waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
