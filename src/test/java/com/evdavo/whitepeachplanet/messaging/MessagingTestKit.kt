package com.evdavo.whitepeachplanet.messaging

import android.app.Activity
import android.view.View
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.SettingActivity
import com.evdavo.whitepeachplanet.adapter.IMMessageAdapter
import com.evdavo.whitepeachplanet.chat.ChatActivity
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Test helpers for the messaging tests. */
object MessagingTestKit {
    /** Seed users (stubs/backend/seed.json) and their IM accounts ("u" + id). */
    const val STAR_ID = "10004"
    const val STAR_NAME = "每日星象君"
    const val MOON_ID = "10005"
    const val MOON_NAME = "月亮湾"
    fun seedPhone(userId: String) = "1380000000" + (userId.toLong() - 10000)

    /** Logs [phone] in and returns the user id the app stored. */
    fun loginAs(phone: String = TestSession.newPhone()): String {
        TestSession.login(phone)
        return LoginUtils.getUserId()
    }

    /** The logged-in user follows [userId] through the app's follow code (FollowImpl). */
    fun follow(userId: String) {
        val viewModel = UserViewModel()
        viewModel.follow(userId.toLong())
        TestSession.waitUntil { viewModel.addFollowResult.value == true }
    }

    /**
     * A system notice for [userId], as the platform's operator sends one (no screen of the app
     * makes them): MessageRoutes.systemMessage of the backend stand-in. Returns the notice id.
     */
    fun operatorNotice(userId: String, title: String, content: String): String {
        val loader = ClassLoader.getSystemClassLoader()
        val lock = Class.forName("backend.Store", true, loader).getField("LOCK").get(null)
        val routes = Class.forName("backend.MessageRoutes", true, loader)
        val send = routes.getMethod("systemMessage", Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java)
        synchronized(lock) {
            val row = send.invoke(null, userId.toLong(), "system", title, content, "")
            return row.javaClass.getMethod("get", String::class.java).invoke(row, "id").toString()
        }
    }

    /** An activity of the app on screen, from which the next screen is opened. */
    fun someScreen(): Activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * The main screen, once the app has signed the user in to the IM. It is resumed but not yet
     * laid out on screen: the home tab's feed items are not the messaging tests' concern.
     */
    fun mainScreen(): MainActivity = mainController().get()

    private fun mainController(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        TestSession.waitUntil { EMClient.getInstance().isLoggedIn }
        return controller
    }

    /** The main screen with its Messages tab open, then shown on screen. */
    fun messagesTab(): MainActivity {
        val controller = mainController()
        val main = controller.get()
        main.binding!!.bottomNavigationView.selectedItemId = com.evdavo.whitepeachplanet.R.id.mc
        TestSession.idle(200)
        controller.visible()
        return main
    }

    /** Opens the private chat with a seed user, as their page's chat button does. */
    fun openChat(toId: String, toName: String): ChatActivity {
        val from = mainScreen()
        val bundle = BusinessChatBundle(
            conversationId = "u$toId",
            chatType = EMMessage.ChatType.Chat,
            sourceId = LoginUtils.getUserId(),
            toNickName = toName,
            toId = toId,
            toAvatar = ""
        )
        ChatActivity.start(from, bundle)
        val intent = TestSession.waitFor { shadowOf(from).nextStartedActivity }
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().visible().get()
    }

    /** Sends [text] to [toId] from their chat screen and waits until the IM delivered it. */
    fun say(toId: String, toName: String, text: String) {
        val chat = openChat(toId, toName)
        val screen = TestSession.waitFor { chat.chatFragment.binding }
        screen.panelView.editLayout.editText.setText(text)
        screen.panelView.findViewById<View>(R.id.Ug).performClick()
        val adapter = screen.chatRv.adapter as IMMessageAdapter
        val sent = TestSession.waitFor { adapter.data.firstOrNull { MessageUtils.getContent(it.emMessage) == text } }
        TestSession.waitUntil { sent.emMessage.status() == EMMessage.Status.SUCCESS }
    }
}
