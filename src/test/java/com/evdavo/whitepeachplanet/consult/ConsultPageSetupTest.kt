package com.evdavo.whitepeachplanet.consult

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerFieldSetupActivity
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** E7: an astrologer picks a skilled field for the consulting page; the page then shows it. */
@RunWith(AppTestRunner::class)
class ConsultPageSetupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aChosenFieldIsSavedToTheConsultingPage() {
        TestSession.login("13800000003")
        val setup = Robolectric.buildActivity(AstrologerFieldSetupActivity::class.java).setup().visible().get()
        TestSession.waitUntil { compose.onAllNodesWithText("事业学业").fetchSemanticsNodes().isNotEmpty() }
        TestSession.tap(compose.onNodeWithText("事业学业"))
        TestSession.tap(compose.onNodeWithText("保存"))
        TestSession.waitUntil { setup.isFinishing }

        val intent = Intent(ApplicationProvider.getApplicationContext(), AstrologerHomeActivity::class.java)
            .putExtra(AstrologerHomeActivity.EXTRA_USER_ID, 10003L)
        val home = Robolectric.buildActivity(AstrologerHomeActivity::class.java, intent).setup().visible().get()
        val info = TestSession.waitFor { home.activeViewModel.advisoryInfo.value }
        assertEquals(listOf("事业学业"), info.setting.skilledField.map { it.name })
    }
}
