/*
 * Logs in as the seeded tarot counselor to open a voice room, then as a fresh user hosts the
 * online tab. It checks that the room is listed once with the counselor's nickname and a non-empty
 * title. The finally block logs in as the counselor again and closes the room, so a failed
 * assertion still leaves no open room on the shared backend.
 */
package com.evdavo.whitepeachplanet.content

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.adapter.OnLineRoomAdapter
import com.evdavo.whitepeachplanet.content.ContentTestKit.TAROT_ASTROLOGER
import com.evdavo.whitepeachplanet.fragment.MainOnLineFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The home "在线畅聊" tab lists the counselors whose voice room is open. */
@RunWith(AppTestRunner::class)
class OnlineRoomsTest {
    @Test
    fun anOpenVoiceRoomIsListed() {
        TestSession.login(ContentTestKit.seedPhone(TAROT_ASTROLOGER))
        // The !! fails the test at once if the call returns no room, before any room needs
        // closing.
        val room = ContentTestKit.call { API.service.createVoiceRoom() }!!
        try {
            TestSession.login()
            val tab = ContentTestKit.host(MainOnLineFragment())

            val rooms = TestSession.waitFor { (tab.binding?.rvOnLine?.adapter as OnLineRoomAdapter?)?.data?.takeIf { it.isNotEmpty() } }

            // Rooms of other counselors may also be listed, so only this counselor's are counted,
            // and exactly one is expected.
            val listed = rooms.filter { it.astrologerUserId == TAROT_ASTROLOGER }
            assertEquals(1, listed.size)
            assertEquals("塔罗小鹿", listed[0].astrologerUserNickName)
            assertTrue(listed[0].roomTitle.isNotEmpty())
        } finally {
            TestSession.login(ContentTestKit.seedPhone(TAROT_ASTROLOGER))
            ContentTestKit.call { API.service.closeVoiceRoom(CloseRoomRequest(room.roomId)) }
        }
    }
}
