package com.evdavo.whitepeachplanet.astrology

import android.content.Intent
import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.activity.AstrolabeSettingActivity
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A house system picked on the chart settings screen is saved (保存) and shown when the screen
 * opens again; an aspect switched off there is gone from the chart's star cards, which name every
 * point; 重置 › 确定 brings the defaults back.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ChartSettingsTest {
    private fun open(): AstrolabeSettingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AstrolabeSettingActivity::class.java)
            .putExtra("code", AstrolabePanEnum.BEN_MING as java.io.Serializable).putExtra("isClassical", false)
        return Robolectric.buildActivity(AstrolabeSettingActivity::class.java, intent).setup().visible().get()
    }

    /** Taps the word [text] with a finger once the window has laid its screen out at its own size. */
    private fun tapOnScreen(root: View, text: String) {
        root.requestLayout()
        ConsultTestKit.tapWord(root, text)
    }

    /** Switches off each of [aspects] in the settings' aspect section, then taps 保存 and waits for the screen to close. */
    private fun switchOffAndSave(settings: AstrolabeSettingActivity, vararg aspects: String) {
        val root = settings.window.decorView
        AstrologyTestKit.clickText(root, "相位")
        Thread.sleep(600)
        for (aspect in aspects) {
            (AstrologyTestKit.viewWithText(root, aspect).parent as View).findViewById<View>(R.id.btn_switch).performClick()
        }
        Thread.sleep(600)
        tapOnScreen(root, "保存")
        TestSession.waitUntil { settings.isFinishing }
    }

    @Test
    fun aChosenHouseSystemIsSavedAndAnAspectSwitchedOffLeavesTheCards() {
        TestSession.login()
        AstrologyTestKit.record("苏晴", "1996-03-21 08:30", 0, 2)
        val settings = open()
        val root = settings.window.decorView
        AstrologyTestKit.waitForText(root, "普拉西度")

        AstrologyTestKit.clickText(root, "分宫制")
        AstrologyTestKit.clickText(root, "整宫制")
        AstrologyTestKit.clickText(root, "分宫制")
        // The aspects' section: 合 (conjunction) and 刑 (square) switched off.
        switchOffAndSave(settings, "合", "刑")
        assertEquals("保存成功", TestSession.lastToast())

        val again = open()
        AstrologyTestKit.waitForText(again.window.decorView, "整宫制")

        // The Sun, joined by Mercury and Mars (see NatalChartTest): its card lists no 合相 now; the
        // next card's opposition to the North Node (in Libra) names the node.
        val chart = AstrologyTestKit.openChart()
        AstrologyTestKit.waitForText(chart.window.decorView, "星图解读 | 白羊")
        val texts = AstrologyTestKit.texts(chart.window.decorView)
        assertFalse(texts, texts.contains("合相"))
        assertTrue(texts, texts.contains("对冲 | 北交点"))

        tapOnScreen(again.window.decorView, "重置")
        tapOnScreen(TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "确定")
        TestSession.waitUntil { again.isFinishing }
        AstrologyTestKit.waitForText(open().window.decorView, "普拉西度")
    }

    @Test
    fun everyAspectSwitchedOffLeavesNoAspectOnTheCards() {
        TestSession.login()
        AstrologyTestKit.record("苏晴", "1996-03-21 08:30", 0, 2)
        val settings = open()
        val root = settings.window.decorView
        AstrologyTestKit.waitForText(root, "普拉西度")
        // The five aspects on by default switched off; the minor ones are off already.
        switchOffAndSave(settings, "合", "六合", "刑", "拱", "冲")

        val chart = AstrologyTestKit.openChart()
        AstrologyTestKit.waitForText(chart.window.decorView, "星图解读 | 白羊")
        val texts = AstrologyTestKit.texts(chart.window.decorView)
        assertFalse(texts, texts.contains("合相"))
        assertFalse(texts, texts.contains("对冲 | 北交点"))
    }
}
