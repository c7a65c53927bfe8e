package com.evdavo.whitepeachplanet.astrology

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrolabeParameterActivity
import com.evdavo.whitepeachplanet.fragment.AstrolabeParameterClassicalFragment
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** D6: the sky chart's "参数" opens the parameter tables of the chart it shows, modern and classical. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ChartParametersTest {
    @Test
    fun parametersListThePlanetsOfTheChartShown() {
        TestSession.login()
        AstrologyTestKit.record("苏晴", "1996-03-21 08:30", 0, 2)
        val chart = AstrologyTestKit.openChart()
        val root = chart.window.decorView
        AstrologyTestKit.waitForText(root, "第11宫")
        AstrologyTestKit.clickText(root, "天象盘")
        AstrologyTestKit.waitForText(root, "参数")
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
}
