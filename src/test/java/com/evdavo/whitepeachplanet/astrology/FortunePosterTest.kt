/*
 * Follows the daily fortune from the header of the Home page to its page and then taps the share
 * button. The test waits for the fortune text on both pages, with a 20 s limit, before it taps. It
 * checks that the name is passed to SharedFateActivity and that the poster draws the whole
 * reading, not a part clipped by a parent. Finally, sharing to WeChat must show the toast for an
 * app that is not installed.
 */
package com.evdavo.whitepeachplanet.astrology

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.fragment.MainFragment
import com.evdavo.whitepeachplanet.activity.SharedFateActivity
import com.evdavo.whitepeachplanet.fragment.FortuneProTodayFragment
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The daily fortune's share button makes a poster of my fortune; sharing it to WeChat reports the app missing. */
@RunWith(AppTestRunner::class)
class FortunePosterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePosterShowsMyFortuneAndWechatIsMissing() {
        TestSession.login()
        SharedFateStream.clear() // the fortune kept from an earlier test's user, as a logout clears it
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val home = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()?.binding }
        TestSession.waitUntil(20_000) { home.headerLayout.tvFateContent.text.endsWith("相关的事情会更受关注。") }
        home.headerLayout.clDocumentContent.performClick()
        val fortune = Robolectric.buildActivity(FragmentWithActivity::class.java, TestSession.waitFor { shadowOf(main).nextStartedActivity }).setup().visible().get()
        val fragment = TestSession.waitFor { fortune.supportFragmentManager.fragments.filterIsInstance<FortuneProTodayFragment>().firstOrNull()?.binding }
        AstrologyTestKit.waitForText(fortune.window.decorView, "相关的事情会更受关注。", 20_000)
        Thread.sleep(600)
        fragment.ivShare.performClick()

        val next = TestSession.waitFor { shadowOf(fortune).nextStartedActivity }
        // The poster page gets the record's name through this intent extra.
        assertEquals("桃小星", next.getStringExtra(SharedFateActivity.DOCUMENT_NAME_KEY))
        val poster = Robolectric.buildActivity(SharedFateActivity::class.java, next).setup().visible().get()
        AstrologyTestKit.waitForText(poster.window.decorView, "桃小星，今天（")

        // The reading as the poster draws it: each view on the way up to the poster cuts it to its own bounds.
        val reading = AstrologyTestKit.viewWithText(poster.window.decorView, home.headerLayout.tvFateContent.text.toString())
        // The rectangle starts at the reading's own size, in the reading's coordinates.
        val drawn = Rect(0, 0, reading.width, reading.height)
        var view: View = reading
        while (view !== poster.binding!!.clRootMain) {
            val parent = view.parent as ViewGroup
            // The rectangle moves into the parent's coordinates: the child's left and top, minus
            // the parent's scroll.
            drawn.offset(view.left - parent.scrollX, view.top - parent.scrollY)
            // Clipping to the parent's size; for example, a 120 px reading at top 900 in a parent
            // 1000 px tall keeps only 100 px, and the check below then fails.
            if (!drawn.intersect(0, 0, parent.width, parent.height)) drawn.setEmpty()
            view = parent
        }
        // The height must be greater than 0 and equal to the reading's full height, so a reading
        // clipped to nothing and a partly clipped one both fail.
        assertTrue("the poster cuts the reading to $drawn", drawn.height() > 0 && drawn.height() == reading.height)

        TestSession.tap(compose.onNodeWithText("分享到微信"))
        // The test waits for any toast before it compares the text, because the toast may appear
        // after the tap returns.
        TestSession.waitUntil { TestSession.lastToast() != null }
        assertEquals("没有安装此应用", TestSession.lastToast())
    }
}
