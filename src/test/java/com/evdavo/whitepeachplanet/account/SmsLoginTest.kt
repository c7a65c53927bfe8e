package com.evdavo.whitepeachplanet.account

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginActivity
import com.evdavo.whitepeachplanet.activity.LoginGuideActivity
import com.evdavo.whitepeachplanet.activity.VerifyCodeActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A3: phone number, then the SMS code the backend issued, logs the user in. */
@RunWith(AppTestRunner::class)
class SmsLoginTest {
    private val phone = TestSession.newPhone()

    @Before
    fun consent() {
        LoginUtils.setPolicyAccepted(true)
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

    @Test
    fun theIssuedCodeLogsANewUserInAndOpensTheFirstLoginGuide() {
        val verify = codeScreen()
        val code = TestSession.waitFor { TestSession.smsCode(phone) }

        verify.binding!!.viewVerify.mBinding!!.etInput.setText(code)

        val next = TestSession.waitFor { shadowOf(verify).nextStartedActivity }
        assertEquals(LoginGuideActivity::class.java.name, next.component?.className)
        assertTrue(LoginUtils.isLoggedIn())
        assertEquals(phone, LoginUtils.getPhone())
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
