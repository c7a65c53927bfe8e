package com.evdavo.whitepeachplanet.astrology

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** D2: "我的星图" draws the natal chart of the user's own record: the Sun card shows its sign and house for the birth time and place. */
@RunWith(AppTestRunner::class)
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
        // Born 1996-03-21 08:30 in Beijing: the Sun at 0° Aries, two hours above the eastern horizon.
        assertTrue(AstrologyTestKit.texts(root), AstrologyTestKit.texts(root).contains("星图解读 | 白羊 | 第11宫"))
    }
}
