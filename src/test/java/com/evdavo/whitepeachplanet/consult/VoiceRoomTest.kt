/*
 * Tests the voice room from both sides against the backend. The first test creates a room as
 * 13800000002, then logs in with TestSession.login(), finds that room's row in the home online
 * list and opens ConnectionMainActivity from it. It takes the guest seat, then checks that both
 * the expired trial and a paid-minute request with an empty wallet open a RechargeDialogFragment
 * asking for one minute's price. The second test opens the room as its anchor while the guest's
 * requests go straight to the backend over HTTP, and waits for the seat to show that guest as
 * paid. In both tests, finally closes the screen and then the room under the owner's login.
 */
package com.evdavo.whitepeachplanet.consult

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.adapter.OnLineRoomAdapter
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.fragment.MainOnLineFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.hyphenate.chat.EMClient
import evdavo.taobaibai.net.utils.GsonUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * A user enters an astrologer's open voice room from the home "在线畅聊" list and takes the guest
 * seat; the trial runs out and paying with a short wallet offer a recharge; the anchor sees a guest
 * who paid.
 */
@RunWith(AppTestRunner::class)
class VoiceRoomTest {
    /**
     * An empty rule launches nothing itself; it finds the Compose content of the activities the
     * tests build, so the room screen's nodes can be queried.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Looks the recharge dialog up by its fragment tag; the result is null while none is shown,
     * which lets waitFor poll for it.
     */
    private fun rechargeOffer(page: ConnectionMainActivity) =
        page.supportFragmentManager.findFragmentByTag("RechargeDialogFragment") as RechargeDialogFragment?

    @Test
    fun aUserTakesTheGuestSeatFromTheOnlineList() {
        // The room is created under 13800000002, and finally logs that account in again, because
        // it closes the room under that login.
        TestSession.login("13800000002")
        val room = runBlocking { API.getService().createVoiceRoom() }.data!!
        // The backend's trial length, shortened for this test.
        System.setProperty("backend.voiceTrialSeconds", "5")
        // Declared outside try so that finally tears the screen down only if it was built.
        var screen: ActivityController<ConnectionMainActivity>? = null
        try {
            TestSession.login()
            val me = LoginUtils.getUserId().toLong()
            ConsultTestKit.mainScreen()
            shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
            val tab = ConsultTestKit.hostFragment(MainOnLineFragment())
            val list = tab.binding!!.rvOnLine
            // Polls until the adapter holds a row whose astrologer is ConsultTestKit.TAROT;
            // indexOfFirst gives -1 when none matches, and takeIf turns that into null so waitFor
            // keeps waiting.
            val position = TestSession.waitFor {
                (list.adapter as OnLineRoomAdapter?)?.data?.indexOfFirst { it.astrologerUserId == ConsultTestKit.TAROT }?.takeIf { it >= 0 }
            }
            ConsultTestKit.row(list, position).performClick()

            val next = TestSession.waitFor { shadowOf(tab.requireActivity()).nextStartedActivity }
            assertEquals(ConnectionMainActivity::class.java.name, next.component?.className)
            screen = Robolectric.buildActivity(ConnectionMainActivity::class.java, next).setup().visible()
            val page = screen.get()
            // The screen counts as ready once the text 塔罗小鹿 shows; only then is the backend's room
            // row read.
            TestSession.waitUntil { compose.onAllNodesWithText("塔罗小鹿").fetchSemanticsNodes().isNotEmpty() }
            val joined = ConsultTestKit.backendRows("voiceRooms").single { it.getLong("id") == room.roomId }
            // Entering must have made the logged-in user the room's only member: the members array
            // is copied into a list and compared with listOf(me).
            assertEquals(listOf(me), (0 until joined.getJSONArray("members").length()).map { joined.getJSONArray("members").getLong(it) })

            // The empty guest seat, the right one of the two 72dp seats, asks to take it.
            TestSession.waitUntil { page.viewModel.userSeat.value != null }
            // The 72 dp seat size becomes pixels with the page's density, so at a density of 2.0
            // it is 144 px, and nodes are matched on that exact height.
            val seatHeight = with(Density(page)) { 72.dp.roundToPx() }
            val clickable = compose.onAllNodes(hasClickAction())
            // maxBy on boundsInRoot.left picks the rightmost matching node; its index in the full
            // clickable list then addresses it as clickable[guestSeat].
            val guestSeat = clickable.fetchSemanticsNodes().withIndex().filter { it.value.size.height == seatHeight }.maxBy { it.value.boundsInRoot.left }.index
            TestSession.tap(clickable[guestSeat])
            // Taking the seat asks for confirmation in a CommonDialog, and 确认 is tapped in it
            // after a 600 ms idle.
            val confirm = TestSession.waitFor { (ShadowDialog.getLatestDialog() as? CommonDialog)?.takeIf { it.isShowing } }
            TestSession.idle(600)
            TestSession.clickText(confirm.window!!.decorView, "确认")
            // The seat counts as taken once the view model's guest data carries this user's id.
            TestSession.waitUntil { page.viewModel.userSeat.value?.guestData?.userId == me }
            // One minute's price from the created room's config, turned to an Int and back to
            // text; both recharge offers must carry this value under the "money" argument.
            val perMinute = room.voiceConfigVo.perMinutePrice.toInt().toString()

            // The trial runs out by the backend's clock: the app asks for the coins a minute needs.
            val prompt = TestSession.waitFor { rechargeOffer(page) }
            assertEquals(perMinute, prompt.requireArguments().getString("money"))
            // Recharging there by Alipay reaches the stand-in, which answers unpaid.
            val order = ConsultTestKit.rechargeByAlipay(prompt, me)
            assertEquals(1, order.getInt("status"))
            TestSession.idle(600)
            // The first offer is dismissed here; the later wait tells a new dialog from it by
            // identity.
            prompt.dismiss()

            // Paying for a minute with the empty wallet offers the recharge as well.
            TestSession.tap(compose.onNodeWithText("付费连线"))
            // Two nodes read 付费连线, the one just tapped and one beside a 同意 node; this matcher
            // picks the latter, and the wait retries assertExists until that node appears.
            val pay = compose.onNode(hasText("付费连线") and hasAnySibling(hasText("同意")))
            TestSession.waitUntil { runCatching { pay.assertExists() }.isSuccess }
            TestSession.tap(pay)
            val agreement = TestSession.waitFor { (ShadowDialog.getLatestDialog() as? CommonDialog)?.takeIf { it.isShowing } }
            TestSession.idle(600)
            TestSession.clickText(agreement.window!!.decorView, "同意")
            // it !== prompt rejects the first, dismissed dialog if the manager still returns it,
            // so only a new offer passes.
            val offer = TestSession.waitFor { rechargeOffer(page)?.takeIf { it !== prompt } }
            assertEquals(perMinute, offer.requireArguments().getString("money"))
        } finally {
            // Leaving the room screen releases the voice connection.
            screen?.pause()?.stop()?.destroy()
            // Cleared so that later tests do not run with the 5-second trial.
            System.clearProperty("backend.voiceTrialSeconds")
            TestSession.login("13800000002")
            runBlocking { API.getService().closeVoiceRoom(CloseRoomRequest(room.roomId)) }
        }
    }

    /** The guest's own phone: a request to the backend under the guest's login. */
    private fun asGuest(token: String, method: String, path: String, body: JSONObject? = null): JSONObject {
        // The server class is loaded through the system class loader, and its static baseUrl is
        // invoked with a null receiver to get the address.
        val base = Class.forName("backend.Server", true, ClassLoader.getSystemClassLoader()).getMethod("baseUrl").invoke(null) as String
        val conn = URL(base + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        // The guest's token goes as is into Authorization, so these requests act as the guest
        // while the app stays logged in as the anchor.
        conn.setRequestProperty("Authorization", token)
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            // A body is written only when one is given; GET calls send none.
            conn.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Fails with the whole response text unless code is 0; for HTTP statuses of 400 and above,
        // inputStream throws before the check is reached.
        return JSONObject(conn.inputStream.bufferedReader().readText()).also { check(it.getInt("code") == 0) { it.toString() } }
    }

    @Test
    fun theAnchorSeesTheGuestWhoPaid() {
        // login() returns the guest's session, and asGuest later reuses its token after the app
        // has switched to the anchor account.
        val guest = TestSession.login()
        val guestId = LoginUtils.getUserId().toLong()
        // The wallet is filled while the guest is logged in, before the switch, so the guest has
        // coins to pay for the minute.
        ConsultTestKit.rechargeWallet()
        TestSession.login("13800000002")
        val room = runBlocking { API.getService().createVoiceRoom() }.data!!
        var screen: ActivityController<ConnectionMainActivity>? = null
        try {
            ConsultTestKit.mainScreen()
            shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
            // The anchor enters the room as the connection settings page sends them.
            val host = ConsultTestKit.host()
            // launch only starts an intent from host; that intent is taken from host's shadow and
            // built into the screen by hand.
            ConnectionMainActivity.launch(host, VoiceConnectionBundle(GsonUtils.toJson(room), VoiceConnectionRole.ANCHOR))
            screen = Robolectric.buildActivity(ConnectionMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible()
            val page = screen.get()
            // Waits until EMClient knows the chat room and the seat state is loaded, so the empty
            // guest seat is checked on a joined room.
            TestSession.waitUntil { EMClient.getInstance().chatroomManager().getChatRoom(room.imRoomId) != null && page.viewModel.userSeat.value != null }
            assertEquals(null, page.viewModel.userSeat.value?.guestData)

            // The guest takes the seat and pays for a minute on their own phone.
            val session = asGuest(guest.token, "GET", "/api/im/voiceSession/createSession?roomId=${room.roomId}").getJSONObject("data").getLong("sessionId")
            asGuest(guest.token, "POST", "/api/order/order/createOrderByVoice", JSONObject().put("voiceSessionId", session.toString()).put("deductionType", 0))

            // Polls until the seat's guest data is marked paid, then checks that it belongs to the
            // guest.
            val seat = TestSession.waitFor { page.viewModel.userSeat.value?.guestData?.takeIf { it.isPay } }
            assertEquals(guestId, seat.userId)
        } finally {
            screen?.pause()?.stop()?.destroy()
            TestSession.login("13800000002")
            runBlocking { API.getService().closeVoiceRoom(CloseRoomRequest(room.roomId)) }
        }
    }
}
