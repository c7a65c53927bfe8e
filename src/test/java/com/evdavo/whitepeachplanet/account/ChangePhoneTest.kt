/*
 * Tests changing the bound phone. codeScreen logs a fresh user in, types newPhone on
 * EditPhoneActivity and taps send, then builds EditPhoneCodeActivity from the intent that screen
 * started for a result. With the code the backend issued for newPhone, the code screen must finish
 * with RESULT_OK and the server login must report newPhone. With any other code, a toast must
 * show, the screen must stay open and the server phone must stay unchanged.
 */
package com.evdavo.whitepeachplanet.account

import android.app.Activity
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.EditPhoneActivity
import com.evdavo.whitepeachplanet.activity.EditPhoneCodeActivity
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The bound phone is changed to a new number confirmed by its SMS code. */
@RunWith(AppTestRunner::class)
class ChangePhoneTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own number.
     */
    private val newPhone = TestSession.newPhone()

    private fun codeScreen(): EditPhoneCodeActivity {
        TestSession.login()
        val edit = Robolectric.buildActivity(EditPhoneActivity::class.java).setup().get()
        edit.binding!!.input.setText(newPhone)
        edit.binding!!.tvSend.performClick()
        // The code screen is started for a result, so it is read from
        // nextStartedActivityForResult; waitFor covers the asynchronous send.
        val intent = TestSession.waitFor { shadowOf(edit).nextStartedActivityForResult }.intent
        assertEquals(EditPhoneCodeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(EditPhoneCodeActivity::class.java, intent).setup().get()
    }

    @Test
    fun theNewNumberWithItsCodeBecomesTheAccountsPhone() {
        val codeScreen = codeScreen()
        // The code is looked up by newPhone, because it was sent to the new number and not to the
        // logged-in one.
        codeScreen.binding!!.input.setText(TestSession.waitFor { TestSession.smsCode(newPhone) })

        codeScreen.binding!!.tvSend.performClick()

        // The screen finishes only after the server answers, so the looper is run until it does.
        TestSession.waitUntil { codeScreen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).resultCode)
        // The server is asked directly, so the check covers the stored account and not only local
        // state.
        assertEquals(newPhone, runBlocking { ApiRepository.fetchUserLogin() }.data.phone)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val codeScreen = codeScreen()
        val code = TestSession.waitFor { TestSession.smsCode(newPhone) }
        // Picks a code that cannot match: if the issued code is "0000" it types "1111", and
        // otherwise it types "0000".
        codeScreen.binding!!.input.setText(if (code == "0000") "1111" else "0000")

        codeScreen.binding!!.tvSend.performClick()
        // No screen change follows a refusal, so the looper runs one second for the request and
        // its toast.
        TestSession.idle(1_000)

        assertEquals("请输入正确的验证码", TestSession.lastToast())
        assertFalse(codeScreen.isFinishing)
        assertTrue(runBlocking { ApiRepository.fetchUserLogin() }.data.phone != newPhone)
    }
}
