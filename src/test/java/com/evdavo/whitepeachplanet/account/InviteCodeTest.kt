/*
 * Tests registering with an invite code. inviteScreen switches on the backend's requireInviteCode
 * policy through reflection, holding the store's lock. It then drives LoginActivity and
 * VerifyCodeActivity for a fresh phone until InviteCodeActivity is started, and builds that
 * activity. One test logs a separate inviter in to get that user's inviteCode, clears the local
 * login and submits the code; it expects LoginGuideActivity and a login for the new phone. The
 * other submits an unknown code and expects no login and no next screen. restorePolicy switches
 * the policy off after each test, because the backend's state outlives the test.
 */
package com.evdavo.whitepeachplanet.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.InviteCodeActivity
import com.evdavo.whitepeachplanet.activity.LoginActivity
import com.evdavo.whitepeachplanet.activity.LoginGuideActivity
import com.evdavo.whitepeachplanet.activity.VerifyCodeActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A new user registers with another user's invite code. */
@RunWith(AppTestRunner::class)
class InviteCodeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test instance gets its own unregistered number.
     */
    private val phone = TestSession.newPhone()

    /**
     * The invite screen as the SMS login opens it for a new phone while the server asks new
     * accounts for an invite code: the phone, then the code the backend issued.
     */
    private fun inviteScreen(): InviteCodeActivity {
        // The policy is set before login, so the server asks this new account for a code.
        requireInviteCodes(true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding!!.etLoginPhone.setText(phone)
        login.binding!!.cbPolicy.isChecked = true
        login.binding!!.btnLoginSubmit.performClick()
        val verifyIntent = TestSession.waitFor { shadowOf(login).nextStartedActivity }
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, verifyIntent).setup().get()
        verify.binding!!.viewVerify.mBinding!!.etInput.setText(TestSession.waitFor { TestSession.smsCode(phone) })
        // Instead of going on, the verify screen must open the invite screen.
        val intent = TestSession.waitFor { shadowOf(verify).nextStartedActivity }
        assertEquals(InviteCodeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(InviteCodeActivity::class.java, intent).setup().get()
    }

    /** Sets the backend stand-in's seed policy "requireInviteCode" (outside the sandbox). */
    private fun requireInviteCodes(on: Boolean) {
        // The backend lives outside the Robolectric sandbox, so its class is loaded through the
        // system class loader; holding LOCK keeps this change apart from the backend's own access.
        val store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader())
        synchronized(store.getField("LOCK").get(null)) {
            val config = store.getDeclaredField("config").apply { isAccessible = true }.get(null)
            val policy = config.javaClass.getMethod("getAsJsonObject", String::class.java).invoke(config, "accountPolicy")
            // java.lang.Boolean names the boxed class, which the lookup needs to find
            // addProperty(String, Boolean); Kotlin's Boolean::class.java is the primitive type.
            policy.javaClass.getMethod("addProperty", String::class.java, java.lang.Boolean::class.java).invoke(policy, "requireInviteCode", on)
        }
    }

    @After
    fun restorePolicy() {
        // @After runs even when a test fails, so later tests always find the policy off.
        requireInviteCodes(false)
    }

    private fun submit(inviteCode: String) {
        // The screen has a single editable field; onNode fails if more than one matches.
        compose.onNode(hasSetTextAction()).performTextInput(inviteCode)
        TestSession.tap(compose.onNodeWithText("提交"))
    }

    @Test
    fun anotherUsersInviteCodeRegistersTheNewUser() {
        val inviter = TestSession.login()
        // Clearing the local login lets the invite flow start logged out, while the inviter's
        // account and code stay on the server.
        LoginUtils.clearLoginData()
        // Both values are asserted non-null, so a missing invite code fails the test here.
        val invite = inviter.userInfo!!.inviteCode!!
        val screen = inviteScreen()

        submit(invite)

        val next = TestSession.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(LoginGuideActivity::class.java.name, next.component?.className)
        assertTrue(LoginUtils.isLoggedIn())
        assertEquals(phone, LoginUtils.getPhone())
    }

    @Test
    fun anUnknownInviteCodeIsRefused() {
        // Consent is recorded here the way TestSession.login records it in the other test, so both
        // tests reach inviteScreen in the same state.
        LoginUtils.setPolicyAccepted(true)
        val screen = inviteScreen()

        submit("ZZZZ99")
        // A refusal changes no screen, so the looper runs two seconds for the request to finish.
        TestSession.idle(2_000)

        assertFalse(LoginUtils.isLoggedIn())
        // A null next activity means the refused code started nothing.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
