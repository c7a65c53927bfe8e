package com.evdavo.whitepeachplanet.astrology

import android.content.Intent
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrolabeSettingActivity
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** D5: a house system picked on the chart settings screen is saved and shown when the screen opens again. */
@RunWith(AppTestRunner::class)
class ChartSettingsTest {
    private fun open(): AstrolabeSettingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AstrolabeSettingActivity::class.java)
            .putExtra("code", AstrolabePanEnum.BEN_MING as java.io.Serializable).putExtra("isClassical", false)
        return Robolectric.buildActivity(AstrolabeSettingActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aChosenHouseSystemIsSavedAndShownOnReopening() {
        TestSession.login()
        val settings = open()
        val root = settings.window.decorView
        AstrologyTestKit.waitForText(root, "普拉西度")

        AstrologyTestKit.clickText(root, "分宫制")
        AstrologyTestKit.clickText(root, "整宫制")
        Thread.sleep(600)
        settings.binding!!.tvSave.performClick()
        TestSession.waitUntil { settings.isFinishing }
        assertEquals("保存成功", TestSession.lastToast())

        val again = open()
        AstrologyTestKit.waitForText(again.window.decorView, "整宫制")
    }
}
