/*
 * Sets up two voice rooms by logging in as each counselor and calling createVoiceRoom, keeping
 * each roomId under its phone, then logs in as the asking user. openByTile closes any earlier chat
 * page, taps the top-left wide image tile on QuestionAnsActivity, and builds ConnectChatActivity
 * from the started intent, keeping its controller in chat. Questions go through the field beside
 * 发送; the user's backend voiceRequests rows show what was stored, and the started
 * ConnectionMainActivity intent shows which room each answer leads to. The finally block destroys
 * the last chat page and closes both rooms as their owners, whether or not the test passed.
 */
package com.evdavo.whitepeachplanet.consult

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.QuestionAnsActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectChatActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.utils.LoginUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * 连线咨询: from 1V1问答's connection tile a user asks for a counselor; each question is answered with
 * the counselor of an open voice room whose own words match it, whose room a finger on the name
 * enters as guest; the questions and replies are there when the page is opened again.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ConnectChatTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aQuestionIsAnsweredWithACounselorWhoseRoomIsOpen() {
        // 星语老师 and 塔罗小鹿 open their voice rooms.
        val rooms = listOf("13800000001", "13800000002").associateWith {
            // createVoiceRoom acts for whoever is logged in, so each room belongs to the phone
            // logged in just before it.
            TestSession.login(it)
            runBlocking { API.getService().createVoiceRoom() }.data!!.roomId
        }
        // Shared by openByTile and the finally block, so the last chat page is destroyed even when
        // an assertion fails.
        var chat: ActivityController<ConnectChatActivity>? = null
        try {
            TestSession.login()
            val me = LoginUtils.getUserId().toLong()
            shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
            val ask = Robolectric.buildActivity(QuestionAnsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuestionAnsActivity::class.java))
                .setup().visible().get()
            fun openByTile(): ConnectChatActivity {
                // Destroying the previous chat page first leaves one live page, so lookups such as
                // 发送 match only the new one.
                chat?.pause()?.stop()?.destroy()
                // The connection tile is the left one of the two wide pictures at the page's top.
                val tiles = compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))
                val tile = TestSession.waitFor {
                    // Width above twice the height keeps only wide pictures, and the smallest top,
                    // then left, picks the top-left one: with two tiles at top 100 and lefts 0 and
                    // 180, the one at left 0 wins.
                    tiles.fetchSemanticsNodes().withIndex().filter { it.value.size.width > 2 * it.value.size.height }
                        .minWithOrNull(compareBy({ it.value.boundsInRoot.top }, { it.value.boundsInRoot.left }))?.index
                }
                // The index is kept instead of the node, so tiles[tile] queries the same matcher
                // again.
                TestSession.tap(tiles[tile])
                val next = TestSession.waitFor { shadowOf(ask).nextStartedActivity }
                assertEquals(ConnectChatActivity::class.java.name, next.component?.className)
                chat = Robolectric.buildActivity(ConnectChatActivity::class.java, next).setup().visible()
                return chat!!.get()
            }
            fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes()
            // Filtering by userId leaves out rows that belong to other users.
            fun asked() = ConsultTestKit.backendRows("voiceRequests").filter { it.getLong("userId") == me }
            // This reply string is expected once for each question when the page is reopened.
            val reply = RuntimeEnvironment.getApplication().getString(com.evdavo.commondata.R.string.stringId)

            var page = openByTile()
            TestSession.waitUntil { shown(page.getString(R.string.K0)).isNotEmpty() }
            // Sending with the field empty must store no request, which the count after the idle
            // checks.
            TestSession.tap(compose.onNodeWithText("发送"))
            TestSession.idle(800)
            assertEquals(0, asked().size)

            // Each question names the counselor whose tags and introduction it speaks of; a finger on
            // the name enters that counselor's room as guest.
            val questions = listOf(Triple("用塔罗看看我们的关系", "塔罗小鹿", "13800000002"), Triple("合盘能看出我们合不合适吗", "星语老师", "13800000001"))
            for ((question, counselor, phone) in questions) {
                // The field is found as the editable node with a 发送 sibling, which sets it apart
                // from any other text field.
                compose.onNode(hasSetTextAction() and hasAnySibling(hasText("发送"))).performTextInput(question)
                TestSession.tap(compose.onNodeWithText("发送"))
                TestSession.waitUntil { shown(counselor).isNotEmpty() }
                // Exactly one node showing the question means it is not echoed twice.
                assertEquals(1, shown(question).size)
                TestSession.tap(compose.onNodeWithText(counselor))
                val room = TestSession.waitFor { shadowOf(page).nextStartedActivity }
                assertEquals(ConnectionMainActivity::class.java.name, room.component?.className)
                val bundle = room.getParcelableExtra<VoiceConnectionBundle>(ConnectionMainActivity.CONNECTION_BUNDLE_KEY)!!
                assertEquals(VoiceConnectionRole.GUEST, bundle.role)
                // bundle.ext is JSON whose roomId must equal the room opened by that counselor's
                // phone, which ties the answer to that counselor's open room.
                assertEquals(rooms.getValue(phone), JSONObject(bundle.ext).getLong("roomId"))
            }

            // Opened again, the page shows the earlier questions, in the order asked, with their replies.
            page = openByTile()
            // Destructuring each Triple as (q, c) takes the question and the counselor; the phone
            // is not needed here.
            TestSession.waitUntil { questions.all { (q, c) -> shown(q).isNotEmpty() && shown(c).isNotEmpty() } }
            // Exactly two replies, one per question, so a reply duplicated on reopening fails the
            // test.
            assertEquals(2, shown(reply).size)
            val tops = questions.map { shown(it.first).single().boundsInRoot.top }
            // The earlier question sits higher on screen, which shows the history keeps the order
            // asked.
            assertTrue(tops[0] < tops[1])
        } finally {
            chat?.pause()?.stop()?.destroy()
            // Each room is closed after logging in as the phone that opened it.
            for ((phone, room) in rooms) {
                TestSession.login(phone)
                runBlocking { API.getService().closeVoiceRoom(CloseRoomRequest(room)) }
            }
        }
    }
}
