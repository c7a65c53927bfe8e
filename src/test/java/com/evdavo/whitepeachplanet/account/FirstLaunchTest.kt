/*
 * Starts WelcomeActivity and checks the privacy consent flow shown through PolicySureDialog.
 * launch builds the activity and waits for the first dialog. Agreeing records consent in
 * LoginUtils and starts LoginSplashActivity. Refusing shows a second PolicySureDialog with its own
 * title and cancel text, and nothing is recorded or started until its OK is clicked.
 */
package com.evdavo.whitepeachplanet.account

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginSplashActivity
import com.evdavo.whitepeachplanet.activity.WelcomeActivity
import com.evdavo.whitepeachplanet.dialog.PolicySureDialog
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: the launcher asks for privacy consent on first launch. */
@RunWith(AppTestRunner::class)
class FirstLaunchTest {

    private fun launch(): Pair<WelcomeActivity, PolicySureDialog> {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The cast to a nullable type lets waitFor keep polling while no dialog exists; a dialog
        // of another type would fail the cast.
        val dialog = TestSession.waitFor { ShadowDialog.getLatestDialog() as PolicySureDialog? }
        return welcome to dialog
    }

    @Test
    fun firstLaunchShowsThePrivacyDialogAndAgreeingRecordsConsentAndGoesOn() {
        val (welcome, dialog) = launch()
        assertTrue(dialog.isShowing)
        assertEquals("个人信息保护提示", dialog.mBinding.tvTitle.text.toString())
        // Consent must not be recorded before the click, which assumes each test starts with fresh
        // preferences.
        assertFalse(LoginUtils.isPolicyAccepted())

        dialog.mBinding.tvDialogOk.performClick()

        // Checked before the looper runs again, so consent is recorded by the click itself.
        assertTrue(LoginUtils.isPolicyAccepted())
        val next = TestSession.waitFor { shadowOf(welcome).nextStartedActivity }
        assertEquals(LoginSplashActivity::class.java.name, next.component?.className)
    }

    @Test
    fun refusingAsksOnceMoreAndNothingIsRecordedUntilAgreed() {
        val (welcome, first) = launch()
        first.mBinding.tvDialogCancel.performClick()

        // The identity check waits for a new dialog instance, since the refused one stays the
        // latest until the second appears.
        val second = TestSession.waitFor { (ShadowDialog.getLatestDialog() as PolicySureDialog).takeIf { it !== first } }
        assertEquals("温馨提示", second.mBinding.tvTitle.text.toString())
        assertEquals("放弃使用", second.mBinding.tvDialogCancel.text.toString())
        assertFalse(LoginUtils.isPolicyAccepted())
        // A null next activity means nothing was started while the second dialog is open.
        assertEquals(null, shadowOf(welcome).nextStartedActivity)

        second.mBinding.tvDialogOk.performClick()
        assertTrue(LoginUtils.isPolicyAccepted())
        val next = TestSession.waitFor { shadowOf(welcome).nextStartedActivity }
        assertEquals(LoginSplashActivity::class.java.name, next.component?.className)
    }
}
