/*
 * Drives SuggestionActivity under Robolectric after TestSession.login(). One test types text and
 * taps tvNext, waits for llSuccess to show, checks that llAll is hidden, and looks for the text in
 * the backend's proposals rows through ProfileTestKit.rows. The other taps tvNext with the input
 * empty and checks three things: the toast, that llSuccess stays hidden, and that the proposals
 * row count is unchanged.
 */
package com.evdavo.whitepeachplanet.profile

import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.TestSession.lastToast
import com.evdavo.whitepeachplanet.ui.activity.SuggestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Feedback typed in Settings › 意见反馈 is stored by the backend; empty feedback is refused. */
@RunWith(AppTestRunner::class)
class FeedbackTest {
    @Test
    fun feedbackIsSentAndThankedFor() {
        TestSession.login()
        val screen = Robolectric.buildActivity(SuggestionActivity::class.java).setup().visible().get()
        val b = screen.binding!!

        b.input.setText("希望增加夜间模式")
        b.tvNext.performClick()

        TestSession.waitUntil { b.llSuccess.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.llAll.visibility)
        assertTrue(ProfileTestKit.rows("proposals").any { it.contains("希望增加夜间模式") })
    }

    @Test
    fun emptyFeedbackIsRefused() {
        TestSession.login()
        val screen = Robolectric.buildActivity(SuggestionActivity::class.java).setup().visible().get()
        // Counted before the click because the table may already hold rows; the last check
        // compares counts rather than expecting none.
        val before = ProfileTestKit.rows("proposals").size

        screen.binding!!.tvNext.performClick()
        // A refusal makes nothing visible, so there is no condition to wait for; a fixed idle lets
        // the click's work finish before the negative checks.
        TestSession.idle(300)

        assertEquals("请填写意见反馈", lastToast())
        assertEquals(View.GONE, screen.binding!!.llSuccess.visibility)
        assertEquals(before, ProfileTestKit.rows("proposals").size)
    }
}
