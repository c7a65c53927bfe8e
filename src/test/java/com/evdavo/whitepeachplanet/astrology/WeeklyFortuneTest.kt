package com.evdavo.whitepeachplanet.astrology

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.fragment.MainFragment
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** D8: the Home record card opens the fortune page; its weekly tab shows this week's events of my record's sign (Aries). */
@RunWith(AppTestRunner::class)
class WeeklyFortuneTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theWeekTabShowsThisWeeksEventsOfMySign() {
        TestSession.login()
        SharedFateStream.clear() // the fortune kept from an earlier test's user, as a logout clears it
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val home = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()?.binding }
        TestSession.waitUntil(20_000) { home.headerLayout.tvFateContent.text.isNotEmpty() }

        // The header's record card opens the fortune page, today's and the week's.
        Thread.sleep(600)
        home.headerLayout.clDocumentContent.performClick()
        val page = Robolectric.buildActivity(FragmentWithActivity::class.java, TestSession.waitFor { shadowOf(main).nextStartedActivity }).setup().visible().get()
        AstrologyTestKit.waitForText(page.window.decorView, "桃小星")
        TestSession.waitUntil { compose.onAllNodesWithText("本周").fetchSemanticsNodes().isNotEmpty() }
        TestSession.tap(compose.onAllNodesWithText("本周").onFirst())
        TestSession.waitUntil { compose.onAllNodesWithText("白羊", substring = true).fetchSemanticsNodes().isNotEmpty() }
        TestSession.waitUntil { compose.onAllNodesWithText("%", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
