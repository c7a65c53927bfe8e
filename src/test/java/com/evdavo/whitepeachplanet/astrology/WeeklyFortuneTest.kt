package com.evdavo.whitepeachplanet.astrology

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit
import com.evdavo.whitepeachplanet.entity.LineTypeEnum
import com.evdavo.whitepeachplanet.fragment.FortuneProWeekFragment
import com.evdavo.whitepeachplanet.fragment.MainFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.WeekFortuneRequest
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import com.github.mikephil.charting.charts.LineChart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The Home record card opens the fortune page; its weekly tab shows this week's events of my
 * record's sign (Aries), and its chart's five lines carry the scores sent, each point labelled with its score.
 */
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

        val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        val week = runBlocking { API.getAsService().getWeekFortune(WeekFortuneRequest(now)) }.data!!.getValue("白羊")
        val fragment = page.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<FortuneProWeekFragment>().single()
        val lines = TestSession.waitFor { ContentTestKit.find<LineChart>(fragment.requireView())?.data?.dataSets?.takeIf { it.size == 5 } }
        for (line in lines) {
            val type = line.getEntryForIndex(0).data as LineTypeEnum
            // A point's label is its value as a whole number (FortuneChartView's LabelItemData).
            assertEquals(week.map { day -> day.lines.single { it.term == type.term }.score }, (0 until line.entryCount).map { line.getEntryForIndex(it).y.toInt().toDouble() })
        }
    }
}
