package com.evdavo.whitepeachplanet.consult

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** E3: an astrologer opens their voice room from the connection settings and enters it as its anchor. */
@RunWith(AppTestRunner::class)
class ConnectionManagerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun openingTheRoomCreatesItAndEntersAsAnchor() {
        TestSession.login("13800000001")
        ConsultTestKit.mainScreen()
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val page = Robolectric.buildActivity(ConnectionManagerActivity::class.java).setup().visible().get()
        TestSession.waitFor { page.activeViewModel.connectionConfigEvent.value }
        assertEquals("星语老师的连线", page.activeViewModel.inputText.value)

        TestSession.tap(compose.onNodeWithText("开启连线"))
        val dialog = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        TestSession.idle(600)
        TestSession.clickText(dialog.window!!.decorView, "是否确认开启连线?")

        val next = TestSession.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(ConnectionMainActivity::class.java.name, next.component?.className)
        assertTrue(ConsultTestKit.backendRows("voiceRooms").any { it.optLong("astrologerUserId") == ConsultTestKit.STAR_TEACHER })
    }
}
