package com.evdavo.whitepeachplanet.astrology

import com.evdavo.whitepeachplanet.AppTestRunner
import androidx.fragment.app.FragmentManager
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.fragment.AstrolabeRecommendReadFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Under the natal chart, the Sun card's recommended readings and its detailed interpretation (Sun in Aries). */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ChartReadingsTest {
    @Test
    fun theSunCardShowsReadingsAndItsInterpretation() {
        TestSession.login()
        AstrologyTestKit.record("苏晴", "1996-03-21 08:30", 0, 2)
        val chart = AstrologyTestKit.openChart()
        val root = chart.window.decorView

        // Recommended readings: published articles that speak of the card's planets and aspects (Sun conjunct Mercury),
        // ranked by how many they name, so posts of other tests in this JVM may stand above it in the list.
        fun readings(fm: FragmentManager): List<AstrolabeRecommendReadFragment> =
            fm.fragments.filterIsInstance<AstrolabeRecommendReadFragment>() + fm.fragments.flatMap { readings(it.childFragmentManager) }
        TestSession.waitFor { readings(chart.supportFragmentManager).firstOrNull { f -> f.adapter?.data?.any { it.title == "本周水星逆行要注意什么" } == true } }

        AstrologyTestKit.clickText(root, "详细解析")
        AstrologyTestKit.waitForText(root, "太阳落白羊座")
        AstrologyTestKit.waitForText(root, "落在白羊座，它以直接热烈的方式表达")
    }
}
