/*
 * Tests a private chat with the seeded star account, using MessagingTestKit to log in and open the
 * chat, and the real EMClient for delivery. Each test waits for chatFragment.binding before
 * touching the screen, acts through panel views or ConsultTestKit taps, and finds the resulting
 * message in IMMessageAdapter's data by its content or type through MessageUtils. The copy test
 * needs a received message, so it logs in as a new phone, as the star to send, and as the new
 * phone again. The resend test signs the IM out to make a send fail, then has mainScreen sign it
 * back in.
 */
package com.evdavo.whitepeachplanet.messaging

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_NAME
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.evdavo.whitepeachplanet.view.RecordVoiceFragment
import com.evdavo.whitepeachplanet.view.RecordVoiceView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A text typed in a private chat and sent shows in the chat and is delivered by the IM. */
@RunWith(AppTestRunner::class)
class ChatTest {
    @Test
    fun aSentTextShowsInTheChatAsDelivered() {
        MessagingTestKit.loginAs()
        val chat = MessagingTestKit.openChat(STAR_ID, STAR_NAME)
        // The fragment's binding is not there right after the chat opens, so it is polled until it
        // is.
        val screen = TestSession.waitFor { chat.chatFragment.binding }

        screen.panelView.editLayout.editText.setText("这周水逆吗")
        // The text is set first so that clicking Ug acts on it.
        screen.panelView.findViewById<View>(R.id.Ug).performClick()

        val adapter = screen.chatRv.adapter as IMMessageAdapter
        val sent = TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getContent(it.emMessage) == "这周水逆吗" } }
        // The message shows in the list before the IM confirms it, so the status is polled until
        // SUCCESS.
        TestSession.waitUntil { sent.emMessage.status() == EMMessage.Status.SUCCESS }
        // The recipient is "u" followed by STAR_ID, the same form used for the conversation lookup
        // below.
        assertEquals("u$STAR_ID", sent.emMessage.to)
    }

    /** A long press on a received text opens its menu; a finger on 复制 puts the text on the clipboard. */
    @Test
    fun aReceivedTextIsCopiedFromItsMenu() {
        EMClient.getInstance().logout(true)
        val phone = TestSession.newPhone()
        val me = MessagingTestKit.loginAs(phone)
        MessagingTestKit.loginAs(MessagingTestKit.seedPhone(STAR_ID))
        // Sent while logged in as the star, with me as the receiver.
        MessagingTestKit.say(me, "", "今晚月亮进双鱼")
        EMClient.getInstance().logout(true)
        MessagingTestKit.loginAs(phone)
        MessagingTestKit.mainScreen()
        // Waits until the star's conversation exists in the IM client before opening the chat.
        TestSession.waitUntil { EMClient.getInstance().chatManager().getConversation("u$STAR_ID") != null }
        val chat = MessagingTestKit.openChat(STAR_ID, STAR_NAME)
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        val adapter = screen.chatRv.adapter as IMMessageAdapter

        // indexOfFirst returns -1 while the message is absent, and takeIf turns that into null so
        // the wait continues.
        val at = TestSession.waitFor { adapter.data.indexOfFirst { MessageUtils.getContent(it.emMessage) == "今晚月亮进双鱼" }.takeIf { it >= 0 } }
        var bubble = TestSession.waitFor { screen.chatRv.findViewHolderForAdapterPosition(at)?.itemView?.let { ConsultTestKit.shownWord(it, "今晚月亮进双鱼") } }
        // Climbs from the text view to the first ancestor that takes long presses; it stops at the
        // bubble holding the menu.
        while (!bubble.isLongClickable) bubble = bubble.parent as View
        bubble.performLongClick()
        // The menu is a popup window, so it is read from the application's latest popup rather
        // than from the chat's views.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        ConsultTestKit.tapWord(menu, "复制")
        // Gives the copy a moment to reach the clipboard before the clipboard is read.
        TestSession.idle(300)

        val clipboard = chat.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("今晚月亮进双鱼", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    /** In a chat, 语音 opens the voice panel under the input bar; the recorder tapped to start and again to stop (unless it stopped at its time limit) sends a voice message that the chat lists; 语音 closes the panel. */
    @Test
    fun aVoiceMessageRecordedInThePanelIsSent() {
        MessagingTestKit.loginAs()
        val chat = MessagingTestKit.openChat(STAR_ID, STAR_NAME)
        // Grants the recording and storage permissions before recording starts.
        shadowOf(chat.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        val root = chat.window.decorView
        ConsultTestKit.tapWord(root, "语音")
        // The recorder must be shown and laid out with a width above zero before it can be tapped.
        val recorder = TestSession.waitFor { chat.chatFragment.childFragmentManager.fragments.filterIsInstance<RecordVoiceFragment>().firstOrNull()?.binding?.recordVoiceView?.takeIf { it.isShown && it.width > 0 } }
        ConsultTestKit.tapView(root, recorder)
        TestSession.idle(2_500)
        // A second tap stops a recording still running after 2.5 s. If the recorder already
        // stopped at its limit, the tap is skipped, since it would start a new recording.
        if (recorder.getState() == RecordVoiceView.STATE_RECORDING) ConsultTestKit.tapView(root, recorder)

        val adapter = screen.chatRv.adapter as IMMessageAdapter
        val sent = TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getMsgType(it.emMessage) == IMMessageEnums.VOICE_MSG_TYPE.type } }
        TestSession.waitUntil { sent.emMessage.status() == EMMessage.Status.SUCCESS }
        // A remote URL under upload/voice/ shows the audio file was uploaded before the message
        // was sent.
        assertTrue("upload/voice/" in MessageUtils.getRemoteUrl(sent.emMessage))
        // The chat list still has height while the panel is open.
        assertTrue(screen.chatRv.height > 0)

        ConsultTestKit.tapWord(root, "语音")
        TestSession.waitUntil { !recorder.isShown }
    }

    /** A text the IM could not deliver (signed out) offers a resend from its failed mark; the chat recreated with that offer open (the phone turned) closes the offer. */
    @Test
    fun aResendOfferOpenWhenTheChatIsRecreatedCloses() {
        MessagingTestKit.loginAs()
        val chat = MessagingTestKit.openChat(STAR_ID, STAR_NAME)
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        // Signing out before sending makes the IM mark the message FAIL.
        EMClient.getInstance().logout(true)
        screen.panelView.editLayout.editText.setText("这周水逆吗")
        screen.panelView.findViewById<View>(R.id.Ug).performClick()
        val adapter = screen.chatRv.adapter as IMMessageAdapter
        // Matches on both content and FAIL status, so it waits for the failed mark itself.
        val at = TestSession.waitFor { adapter.data.indexOfFirst { MessageUtils.getContent(it.emMessage) == "这周水逆吗" && it.emMessage.status() == EMMessage.Status.FAIL }.takeIf { it >= 0 } }
        MessagingTestKit.mainScreen() // signs the app back in to the IM
        val retry = TestSession.waitFor { screen.chatRv.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<View>(R.id.retry_icon)?.takeIf { it.isShown } }
        // Waits out the app's half-second double-tap guard before tapping retry.
        Thread.sleep(600)
        retry.performClick()
        // The offer is open once the resend_dialog fragment has a view.
        TestSession.waitFor { chat.chatFragment.childFragmentManager.findFragmentByTag("resend_dialog")?.view }

        // Recreating the activity acts like a configuration change, such as the phone turning.
        chat.recreate()
        TestSession.idle(600)
        // Passes when no dialog exists or the latest one is not showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
