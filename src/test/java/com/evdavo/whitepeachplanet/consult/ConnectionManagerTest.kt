/*
 * Drives the voice-connection setup end to end under Robolectric. It signs in and opens the Me tab
 * of the main screen. It taps the connection-manager entry and builds ConnectionManagerActivity
 * from the intent that tap recorded. On that page it waits for the connection config, checks the
 * default room title, confirms an empty price field, taps 开启连线 and accepts the confirmation
 * dialog. The outcome is checked twice: the page must start ConnectionMainActivity, and the
 * backend store must hold a voiceRooms row whose astrologerUserId is STAR_TEACHER.
 */
package com.evdavo.whitepeachplanet.consult

import android.Manifest
import android.app.Application
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionManagerActivity
import com.evdavo.whitepeachplanet.fragment.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An astrologer reaches the connection settings from the Me tab, opens their voice room there and
 * enters it as its anchor.
 */
@RunWith(AppTestRunner::class)
class ConnectionManagerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun openingTheRoomCreatesItAndEntersAsAnchor() {
        TestSession.login("13800000001")
        val main = ConsultTestKit.mainScreen() as MainActivity
        // Granted on the shadow application before any screen asks, so the later steps run with
        // both permissions already held.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // Me tab › 连线管理, shown to an astrologer who takes voice connections.
        main.binding!!.bottomNavigationView.findViewById<View>(R.id.lc).performClick()
        // Polls until a MeFragment is attached and its binding exists; the entry tapped below
        // lives in that binding's incMain include.
        val me = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.binding }.incMain
        TestSession.idle(600)
        assertTrue(me.clConnectManager.isShown)
        me.clConnectManager.performClick()
        // Robolectric only records started activities, so the test waits for the recorded intent
        // naming ConnectionManagerActivity and builds the page from it by hand.
        val opened = TestSession.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == ConnectionManagerActivity::class.java.name } }
        val page = Robolectric.buildActivity(ConnectionManagerActivity::class.java, opened).setup().visible().get()
        // The default room title is read only after the config event holds a value; before that
        // inputText need not be filled.
        TestSession.waitFor { page.activeViewModel.connectionConfigEvent.value }
        assertEquals("星语老师的连线", page.activeViewModel.inputText.value)
        // Confirming the switched-off single charge's price empty does not block opening the room.
        TestSession.tap(compose.onNodeWithText("请输入"))
        TestSession.tap(compose.onNodeWithText("完成"))

        TestSession.tap(compose.onNodeWithText("开启连线"))
        // Only a dialog that is both the latest and showing counts, so an earlier dismissed dialog
        // cannot satisfy the wait.
        val dialog = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        TestSession.idle(600)
        TestSession.clickText(dialog.window!!.decorView, "是否确认开启连线?")

        val next = TestSession.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(ConnectionMainActivity::class.java.name, next.component?.className)
        // Checks the backend store directly, so the room must really exist server-side and not
        // only on screen.
        assertTrue(ConsultTestKit.backendRows("voiceRooms").any { it.optLong("astrologerUserId") == ConsultTestKit.STAR_TEACHER })
    }
}
