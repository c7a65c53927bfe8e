/*
 * Checks shielding against the test backend. The test adds a shield on MOON_AUTHOR through the API
 * and hosts the recommend feed, which must list RISING_TITLE but not MOON_TITLE. It then opens
 * ShieldingActivity and lifts the shield through its Compose list and a confirm dialog. The
 * helpers read the Compose tree (shown) and the backend's shields table (shielded), so the test
 * can wait on either.
 */
package com.evdavo.whitepeachplanet.content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.ShieldingActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.MOON_AUTHOR
import com.evdavo.whitepeachplanet.content.ContentTestKit.MOON_TITLE
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_TITLE
import com.evdavo.whitepeachplanet.fragment.MainRecommendFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** A shielded author's posts leave my feed; 屏蔽管理 lists the author and lifts the shield. */
@RunWith(AppTestRunner::class)
class ShieldingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * True when at least one node has this text; fetching nodes does not fail on zero matches, so
     * it can be polled.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * targetId is compared as a string, matching how the shield is added with
     * MOON_AUTHOR.toString().
     */
    private fun shielded(me: Long) = ContentTestKit.backendRows("shields")
        .any { it.getLong("userId") == me && it.getString("targetId") == MOON_AUTHOR.toString() }

    @Test
    fun aShieldedAuthorLeavesTheFeedAndIsUnshieldedFromTheList() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        ContentTestKit.call { API.service.addShielding(BaseViewModel.mapToRequestBody(mapOf("filterType" to 2, "targetId" to MOON_AUTHOR.toString()))) }

        val feed = ContentTestKit.host(MainRecommendFragment())
        val titles = ContentTestKit.titles { feed.articleAdapter?.data }
        assertTrue(RISING_TITLE in titles)
        assertFalse(MOON_TITLE in titles)

        Robolectric.buildActivity(ShieldingActivity::class.java).setup().visible()
        TestSession.waitUntil { shown("用户") }
        TestSession.idle(600)
        // The shielded user is expected under the 用户 tab, listed as 月亮湾.
        compose.onNodeWithText("用户").performClick()
        TestSession.waitUntil { shown("月亮湾") }
        TestSession.idle(600)
        compose.onNodeWithText("解除屏蔽").performClick()
        val dialog = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        Thread.sleep(600)
        // The confirm text is tapped on the dialog's own window, not on the activity's.
        TestSession.clickText(dialog.window!!.decorView, "确认解除屏蔽?")

        // Success is judged twice: this user's row for MOON_AUTHOR is gone from shields, and the
        // 解除屏蔽成功 toast shows.
        TestSession.waitUntil { !shielded(me) }
        TestSession.waitUntil { TestSession.lastToast() == "解除屏蔽成功" }
    }
}
