package com.evdavo.whitepeachplanet.astrology

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * "我的星图" draws the natal chart of the user's own record: the wheel, and the Sun card with
 * its sign, house, aspects and score.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class NatalChartTest {
    @Test
    fun myChartShowsTheSunInItsSignAndHouse() {
        TestSession.login()
        AstrologyTestKit.record("苏晴", "1996-03-21 08:30", 0, 2)

        val chart = AstrologyTestKit.openChart()
        val root = chart.window.decorView
        AstrologyTestKit.waitForText(root, "第11宫")

        assertEquals("苏晴", chart.binding!!.title.tvTitle.text.toString())
        assertEquals(1, chart.binding!!.amvView.currentPage)
        // Born 1996-03-21 08:30 in Beijing: the Sun at 0° Aries, two hours above the eastern
        // horizon, joined by Mercury, Mars and Saturn (45° from Venus, an aspect off by default);
        // its score as the chart gives it.
        val score = AstrologyTestKit.chartData(chart).filterSettingStar.first { it.name == "Sun" }.astrolabeScore!!.score.toInt()
        val texts = AstrologyTestKit.texts(root)
        assertTrue(texts, texts.contains("星图解读 | 白羊 | 第11宫 | 合相 | 水星 | 合相 | 火星 | 合相 | 土星 | $score"))
        val wheel = AstrologyTestKit.drawWheel(root)

        // Another user's record: another wheel.
        TestSession.login()
        AstrologyTestKit.record("周远", "1994-08-08 20:15", 0, 1)
        val other = AstrologyTestKit.openChart()
        AstrologyTestKit.waitForText(other.window.decorView, "狮子")
        assertFalse(AstrologyTestKit.texts(other.window.decorView).contains("null"))
        assertFalse(wheel.sameAs(AstrologyTestKit.drawWheel(other.window.decorView)))
    }
}
