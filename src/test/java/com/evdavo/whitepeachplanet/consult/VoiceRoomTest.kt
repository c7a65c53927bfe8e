package com.evdavo.whitepeachplanet.consult

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.adapter.OnLineRoomAdapter
import com.evdavo.whitepeachplanet.fragment.MainOnLineFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** E2: a user enters an astrologer's open voice room from the home "在线畅聊" list and takes a place in it. */
@RunWith(AppTestRunner::class)
class VoiceRoomTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aUserEntersTheOpenRoomFromTheOnlineList() {
        TestSession.login("13800000002")
        val room = runBlocking { API.getService().createVoiceRoom() }.data!!
        try {
            TestSession.login()
            val me = LoginUtils.getUserId().toLong()
            shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
            val tab = ConsultTestKit.hostFragment(MainOnLineFragment())
            val list = tab.binding!!.rvOnLine
            val position = TestSession.waitFor {
                (list.adapter as OnLineRoomAdapter?)?.data?.indexOfFirst { it.astrologerUserId == ConsultTestKit.TAROT }?.takeIf { it >= 0 }
            }
            ConsultTestKit.row(list, position).performClick()

            val next = TestSession.waitFor { shadowOf(tab.requireActivity()).nextStartedActivity }
            assertEquals(ConnectionMainActivity::class.java.name, next.component?.className)
            Robolectric.buildActivity(ConnectionMainActivity::class.java, next).setup().visible().get()
            TestSession.waitUntil { compose.onAllNodesWithText("塔罗小鹿").fetchSemanticsNodes().isNotEmpty() }
            val joined = ConsultTestKit.backendRows("voiceRooms").single { it.getLong("id") == room.roomId }
            assertEquals(listOf(me), (0 until joined.getJSONArray("members").length()).map { joined.getJSONArray("members").getLong(it) })
        } finally {
            TestSession.login("13800000002")
            runBlocking { API.getService().closeVoiceRoom(CloseRoomRequest(room.roomId)) }
        }
    }
}
