/*
 * Covers deleting an account and undoing the deletion. A fresh phone logs in, and deletion on
 * UnSubscribeActivity is confirmed only after the notice box is ticked. That must log the user out
 * and start LoginSplashActivity. The same phone then logs in again through LoginActivity and
 * VerifyCodeActivity. Instead of logging in, the app shows a dialog offering "放弃注销". Only after
 * that choice does LoginUtils report a login with user state 0, and the verify screen starts its
 * next screen. The private tap sends real touch events, so a disabled view ignores it.
 */
package com.evdavo.whitepeachplanet.account

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginActivity
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.activity.UnSubscribeActivity
import com.evdavo.whitepeachplanet.activity.VerifyCodeActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Deleting the account logs out; logging in within 7 days offers to undo it, and undo keeps it. */
@RunWith(AppTestRunner::class)
class DeleteAccountTest {
    @Test
    fun aDeletedAccountIsLoggedOutAndTheNextLoginCanUndoTheDeletion() {
        val phone = TestSession.newPhone()
        // The phone is kept because the same number logs in again later in the test.
        TestSession.login(phone)
        val app = ApplicationProvider.getApplicationContext<Application>()

        // visible() attaches the window, so dispatched touch events reach the views.
        val unsubscribe = Robolectric.buildActivity(UnSubscribeActivity::class.java).setup().visible().get()
        // Confirm does nothing until the notice is ticked.
        tap(unsubscribe.binding!!.tvConfirm)
        // A null latest dialog shows that the first tap, made before the box was ticked, opened
        // nothing.
        assertNull(ShadowDialog.getLatestDialog())
        unsubscribe.binding!!.cbPolicy.isChecked = true
        tap(unsubscribe.binding!!.tvConfirm)
        // The confirmation dialog is awaited, then its "确认" text is clicked in its window's view
        // tree.
        TestSession.clickText(TestSession.waitFor { ShadowDialog.getLatestDialog() }.window!!.decorView, "确认")

        TestSession.waitUntil { !LoginUtils.isLoggedIn() }
        // The start is read at application level, so it is found whichever context made it.
        assertEquals(LoginSplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The next login: phone and code, then the undo offer.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Phone, consent box and submit, in the order the login screen needs.
        login.binding!!.etLoginPhone.setText(phone)
        login.binding!!.cbPolicy.isChecked = true
        login.binding!!.btnLoginSubmit.performClick()
        val intent = TestSession.waitFor { shadowOf(login).nextStartedActivity }
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()
        // No submit tap follows; the test relies on setting the code text to start the login.
        verify.binding!!.viewVerify.mBinding!!.etInput.setText(TestSession.waitFor { TestSession.smsCode(phone) })
        // The login's progress dialog may show first; wait for the offer itself.
        val offer = TestSession.waitFor {
            // isShowing skips dialogs already dismissed, and the text check skips the progress
            // dialog.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "放弃注销" in AppLauncher.visibleTexts(it.window!!.decorView) }
        }
        // The login is held back while the offer is open.
        assertFalse(LoginUtils.isLoggedIn())

        TestSession.clickText(offer.window!!.decorView, "放弃注销")

        TestSession.waitUntil { LoginUtils.isLoggedIn() }
        // After the undo the test expects the stored user state to read 0.
        assertEquals(0, LoginUtils.getUserInfo()?.state)
        assertTrue(shadowOf(verify).nextStartedActivity != null)
    }

    /** A finger's tap (down, then up), which a disabled view ignores, unlike performClick. */
    private fun tap(view: View) {
        // Both events share one down time and the up comes 50 ms later; (1, 1) lies inside the
        // view's bounds.
        val at = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // A view's touch handling posts its click to the main looper, so idling here runs it
        // before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
