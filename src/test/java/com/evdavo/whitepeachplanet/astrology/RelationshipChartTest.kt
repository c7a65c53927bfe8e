package com.evdavo.whitepeachplanet.astrology

import android.content.Intent
import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity
import com.evdavo.whitepeachplanet.activity.DocumentSelectListActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.Place
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home's "缘分解析" picks two records and opens their comparison chart, drawn as one wheel round the other and read aspect by aspect between the two people. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class RelationshipChartTest {
    @Test
    fun twoPickedRecordsOpenTheirComparisonChart() {
        TestSession.login()
        AstrologyTestKit.record("苏晴", "1996-03-21 08:30", 2, 2)
        AstrologyTestKit.record("周远", "1994-08-08 20:15", 1, 1)

        val chart = compare(0, 1)
        val root = chart.window.decorView
        // 周远's Sun (16° Leo) trines 苏晴's Moon (Aries).
        AstrologyTestKit.waitForText(root, "太阳拱月亮")
        AstrologyTestKit.waitForText(root, "你的太阳与月亮成拱相（120°）")
        assertEquals("周远 + 苏晴", chart.binding!!.title.tvTitle.text.toString())
        val wheel = AstrologyTestKit.drawWheel(root)

        // The same two picked the other way round: the other one's chart in the middle.
        val swapped = compare(1, 0)
        TestSession.waitUntil { swapped.binding!!.title.tvTitle.text.toString() == "苏晴 + 周远" }
        assertFalse(wheel.sameAs(AstrologyTestKit.drawWheel(swapped.window.decorView)))
    }

    /** A record whose places were not picked from the address list (mode 0) shows its current place, not its birthplace, as where it lives. */
    @Test
    fun aRecordsCurrentPlaceIsShownAsWhereItLives() {
        TestSession.login()
        val province = runBlocking { ApiRepository.fetchProvinces() }.data!!.first()
        val (born, lives) = province.city.first().area.take(2)
        runBlocking { ApiRepository.fetchDocument(DocumentRequest(Birth("1996-03-21 08:30", "GMT+8"), Place(born.id, 0), false, 14, "苏晴", 2, Place(lives.id, 0), 2)) }
        AstrologyTestKit.record("周远", "1994-08-08 20:15", 1, 1)

        val chart = compare(0, 1)
        // A finger on the title opens the two people's intro.
        ConsultTestKit.tapView(chart.window.decorView, chart.binding!!.title.tvTitle)
        AstrologyTestKit.waitForText(chart.window.decorView, "${province.name} ${province.city.first().name} ${lives.name}")
    }

    /** Picks the records at [first] and [second] in the list as MainFragment opens it (two records, not from the chart, no chart tabs) and opens their chart. */
    private fun compare(first: Int, second: Int): AstrolabeNewMainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentSelectListActivity::class.java)
            .putExtra(DocumentSelectListActivity.DOCUMENT_SELECT_COUNT_KEY, 2)
            .putExtra(DocumentSelectListActivity.FROM_HE_PAN_KEY, false)
            .putExtra(DocumentSelectListActivity.SHOW_PAN_VIEW_KEY, false)
        val list = Robolectric.buildActivity(DocumentSelectListActivity::class.java, intent).setup().visible().get()
        AstrologyTestKit.waitForText(list.window.decorView, "苏晴")

        for (i in listOf(first, second)) {
            Thread.sleep(600)
            list.binding!!.rvDocument.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.G).performClick()
        }
        assertTrue(list.binding!!.btnDocumentCreate.isEnabled)
        Thread.sleep(600)
        list.binding!!.btnDocumentCreate.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(AstrolabeNewMainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(AstrolabeNewMainActivity::class.java, next).setup().visible().get()
    }
}
