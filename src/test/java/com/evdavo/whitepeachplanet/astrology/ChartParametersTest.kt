package com.evdavo.whitepeachplanet.astrology

import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrolabeParameterActivity
import com.evdavo.whitepeachplanet.fragment.AstrolabeParameterClassicalFragment
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import android.view.View
import android.view.ViewGroup
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.view.CustomTimePicker
import com.evdavo.whitepeachplanet.view.astrolabe.CommonConvertImpl
import com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity
import com.evdavo.whitepeachplanet.fragment.AstrologyPageViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The sky chart's "参数" opens the parameter tables of the chart it shows, modern and classical.
 * Its interval popup steps the chart by the interval picked; its option sheet switches the wheel to 符号.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ChartParametersTest {
    /** The user's chart, switched to 天象盘. */
    private fun skyChart(): AstrolabeNewMainActivity {
        TestSession.login()
        AstrologyTestKit.record("苏晴", "1996-03-21 08:30", 0, 2)
        val chart = AstrologyTestKit.openChart()
        val root = chart.window.decorView
        AstrologyTestKit.waitForText(root, "第11宫")
        AstrologyTestKit.clickText(root, "天象盘")
        AstrologyTestKit.waitForText(root, "参数")
        return chart
    }

    @Test
    fun parametersListThePlanetsOfTheChartShown() {
        val chart = skyChart()
        val root = chart.window.decorView
        Thread.sleep(600)
        // The page opens only once the chart's data has come in (the button shows before): tap until it opens.
        val intent = TestSession.waitFor { AstrologyTestKit.clickText(root, "参数"); shadowOf(chart).nextStartedActivity }
        val stars = (intent.getSerializableExtra("astrolabeBean") as AstrolabeResponse.AstrolabeBean).paramsAstrolabeFilter
        val sun = stars.first { it.name == "Sun" }
        val node = stars.first { it.name == "North Node" }
        val params = Robolectric.buildActivity(AstrolabeParameterActivity::class.java, intent).setup().visible().get()
        val page = params.window.decorView
        AstrologyTestKit.waitForText(page, "天象-现代参数")
        // The planet table: the Sun's and the North Node's names, sign glyphs, degrees and signs.
        val sunRow = Regex("太阳 \\| [^|]+ \\| [^|]*°[^|]* ${sun.signName} \\|")
        val nodeRow = Regex("北交点 \\| [^|]+ \\| [^|]*°[^|]* ${node.signName} \\|")
        try {
            TestSession.waitUntil(30_000) { AstrologyTestKit.texts(page).let { sunRow.containsMatchIn(it) && nodeRow.containsMatchIn(it) } }
        } catch (e: AssertionError) {
            throw AssertionError("no row $sunRow or $nodeRow: " + AstrologyTestKit.texts(page))
        }

        AstrologyTestKit.clickText(page, "古典")
        AstrologyTestKit.waitForText(page, "天象-古典参数")
        assertEquals("现代", params.binding!!.tvRight.text.toString())
        // The essential dignities table of the classical page.
        val classical = params.supportFragmentManager.fragments.filterIsInstance<AstrolabeParameterClassicalFragment>().single()
        assertTrue(classical.binding!!.recyclerViewXtzg.adapter!!.itemCount > 0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anIntervalPickedStepsTheChartAndTheSheetPicksSymbols() {
        val chart = skyChart()
        val root = chart.window.decorView
        val bar = pickInterval(root, "1月")
        // The next arrow, at the bar's end, moves the chart's time (shown in the bar) a month on.
        val format = java.text.SimpleDateFormat("yyyy.MM.dd HH:mm")
        val next = java.util.Calendar.getInstance().apply { time = format.parse(AppLauncher.visibleTexts(bar).first { it.contains(":") }); add(java.util.Calendar.MONTH, 1) }
        Thread.sleep(600)
        bar.getChildAt(bar.childCount - 1).performClick()
        AstrologyTestKit.waitForText(bar, format.format(next.time))

        val wheel = AstrologyTestKit.drawWheel(root)
        val page = chart.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<AstrologyPageViewFragment>().first { it.view?.isShown == true }
        Thread.sleep(600)
        page.binding!!.ivSkin.performClick()
        val sheet = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AstrologyTestKit.clickText(sheet.window!!.decorView, "符号")
        TestSession.waitUntil { !sheet.isShowing }
        assertFalse(wheel.sameAs(AstrologyTestKit.drawWheel(root)))
    }

    /** Picks [interval] in the chart's interval popup; returns the time bar that shows it. */
    private fun pickInterval(root: View, interval: String): ViewGroup {
        AstrologyTestKit.clickText(root, "间隔1天")
        val popup = TestSession.waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        AstrologyTestKit.clickText(popup.contentView, interval)
        AstrologyTestKit.waitForText(root, "间隔$interval")
        return AstrologyTestKit.viewWithText(root, "间隔$interval").parent as ViewGroup
    }

    @Test
    fun theNextArrowStopsAtTheLastYearTheChartAllows() {
        val chart = skyChart()
        val root = chart.window.decorView
        val bar = pickInterval(root, "1年")
        // The time in the bar opens its picker: its year wheel turned to the last year it offers, 2100.
        AstrologyTestKit.clickText(bar, AppLauncher.visibleTexts(bar).first { it.contains(":") })
        val picker = TestSession.waitFor { (ShadowDialog.getLatestDialog() as? CustomTimePicker)?.takeIf { it.isShowing } }
        AstrologyTestKit.turnWheel(picker.datimeLayout.yearWheelView, 2100 - picker.datimeLayout.selectedYear)
        Thread.sleep(600)
        picker.findViewById<View>(R.id.p0).performClick()
        AstrologyTestKit.waitForText(bar, "2100.")

        // A year on is past the chart's range: the time stays in 2100.
        Thread.sleep(600)
        bar.getChildAt(bar.childCount - 1).performClick()
        TestSession.idle(500)
        assertEquals("已经超过时间范围", TestSession.lastToast())
        assertTrue(AppLauncher.visibleTexts(bar).any { it.startsWith("2100.") })
        // Robolectric destroys no page between tests: the chart's shared time is reset as its last page's destroy does.
        CommonConvertImpl.resetInstance()
    }
}
