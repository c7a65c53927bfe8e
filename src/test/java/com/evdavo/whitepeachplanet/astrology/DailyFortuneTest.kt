/*
 * Checks today's fortune for the user's own record, first in the header of the Home page and then
 * on the page that the header card opens. The test logs in, clears the shared fortune stream and
 * enters a SELF record before it builds MainActivity. It then waits for the header text to finish
 * streaming and checks its opening words, which hold the name and today's date. Tapping the card
 * starts a FragmentWithActivity holding FortuneProTodayFragment, whose Compose content and views
 * must show the same text.
 */
package com.evdavo.whitepeachplanet.astrology

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.fragment.FortuneProTodayFragment
import com.evdavo.whitepeachplanet.fragment.MainFragment
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

/** The Home header streams today's fortune of my record; its card opens the day's almanac and lucky tags. */
@RunWith(AppTestRunner::class)
class DailyFortuneTest {
    /**
     * An empty Compose rule attaches to no activity, so its finders search the Compose content of
     * the activities the test builds itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theHeaderStreamsTodaysFortuneAndItsCardOpensTheAlmanac() {
        TestSession.login()
        SharedFateStream.clear() // the fortune kept from an earlier test's user, as a logout clears it
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // waitFor polls until MainFragment has been added and its binding is set.
        val home = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()?.binding }

        // The expected date is taken in GMT+8, whatever the JVM's own zone, and LocalDate prints
        // it as yyyy-MM-dd.
        val today = LocalDate.now(ZoneId.of("GMT+8"))
        val fate = home.headerLayout.tvFateContent
        // The header text arrives in pieces, so the test waits up to 20 s for its closing sentence
        // before it checks the opening.
        TestSession.waitUntil(20_000) { fate.text.endsWith("相关的事情会更受关注。") }
        assertTrue(fate.text.toString(), fate.text.startsWith("桃小星，今天（$today）的综合运势"))

        home.headerLayout.clDocumentContent.performClick()
        val next = TestSession.waitFor { shadowOf(main).nextStartedActivity }
        val page = Robolectric.buildActivity(FragmentWithActivity::class.java, next).setup().visible().get()
        TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<FortuneProTodayFragment>().firstOrNull() }
        TestSession.waitUntil { compose.onAllNodesWithText("（行运", substring = true).fetchSemanticsNodes().isNotEmpty() }
        TestSession.waitUntil { compose.onAllNodesWithText("误差", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The fortune page must show the same full text that the header ended with.
        AstrologyTestKit.waitForText(page.window.decorView, fate.text.toString())
    }
}
