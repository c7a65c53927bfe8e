/*
 * Opens AstrologerHomeActivity for ConsultTestKit.STAR_TEACHER and waits for its view model's
 * advisoryInfo to check the shown name. It then taps 预约咨询 and checks that the started
 * OrderActivity intent carries the same id under "astrologerId", and that the LoadingProgressBar
 * shown meanwhile closes.
 */
package com.evdavo.whitepeachplanet.consult

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OrderActivity
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import evdavo.taobaibai.base.widget.LoadingProgressBar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An astrologer's consulting page shows the astrologer; booking from it opens the order page for them and closes its spinner. */
@RunWith(AppTestRunner::class)
class AstrologerHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theHomePageShowsTheAstrologerAndBookingOpensTheirOrderPage() {
        TestSession.login()
        val intent = Intent(ApplicationProvider.getApplicationContext(), AstrologerHomeActivity::class.java)
            .putExtra(AstrologerHomeActivity.EXTRA_USER_ID, ConsultTestKit.STAR_TEACHER)
        val page = Robolectric.buildActivity(AstrologerHomeActivity::class.java, intent).setup().visible().get()
        // advisoryInfo stays null until the profile loads, so it is polled.
        val info = TestSession.waitFor { page.activeViewModel.advisoryInfo.value }
        assertEquals("星语老师", info.nickname)
        // onFirst allows the name to appear in more than one node.
        compose.onAllNodesWithText("星语老师").onFirst().assertExists()

        TestSession.tap(compose.onNodeWithText("预约咨询"))
        val next = TestSession.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(OrderActivity::class.java.name, next.component?.className)
        // The default of 0L makes a missing extra fail the equality.
        assertEquals(ConsultTestKit.STAR_TEACHER, next.getLongExtra("astrologerId", 0L))
        // The check before the order page showed a spinner over the home page; it is closed again.
        val spinner = ShadowDialog.getShownDialogs().filterIsInstance<LoadingProgressBar>().single()
        TestSession.waitUntil { !spinner.isShowing }
    }
}
