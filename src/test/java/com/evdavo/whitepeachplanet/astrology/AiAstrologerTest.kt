package com.evdavo.whitepeachplanet.astrology

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.drake.brv.utils.models
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.fragment.AiChatFragment
import com.evdavo.whitepeachplanet.fragment.AllFriendsFragment
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.entity.aichat.AiSayHello
import com.evdavo.whitepeachplanet.model.entity.aichat.HelloItem
import com.evdavo.whitepeachplanet.model.enums.ChatMsgTypeEnum
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.ui.activity.ComplaintActivity
import com.evdavo.whitepeachplanet.ui.activity.ComplaintContentActivity
import com.evdavo.whitepeachplanet.view.aichat.AiGuideView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A question to the AI astrologer gets a streamed answer read from the user's own chart; an empty one is not sent. An answer is reported. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AiAstrologerTest {
    private fun openChat(): Pair<FragmentWithActivity, AiChatFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentWithActivity::class.java)
            .putExtra(FragmentWithActivity.FRAGMENT_TYPE_KEY, FragmentWithActivity.aiChatType)
        val activity = Robolectric.buildActivity(FragmentWithActivity::class.java, intent).setup().visible().get()
        val fragment = TestSession.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<AiChatFragment>().firstOrNull()?.takeIf { it.binding != null } }
        return activity to fragment
    }

    /** A finger on the input row's field, [text] typed into what it focused, and a finger on the send icon. */
    private fun ask(activity: FragmentWithActivity, fragment: AiChatFragment, text: String) {
        val root = activity.window.decorView
        ConsultTestKit.tapView(root, fragment.binding!!.etChatInput)
        (root.findFocus() as EditText).setText(text)
        ConsultTestKit.tapView(root, fragment.binding!!.tvChatSend)
    }

    /** Signs in with a birth record, asks for the sun sign and waits for the answer read from that chart. */
    private fun answeredChat(): FragmentWithActivity {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val (activity, fragment) = openChat()
        TestSession.idle(500)

        ask(activity, fragment, "我的太阳星座是什么")
        AstrologyTestKit.waitForText(activity.window.decorView, "太阳落在白羊座", 30_000)
        return activity
    }

    @Test
    fun aQuestionIsAnsweredFromTheUsersChart() {
        answeredChat()

        // The bottom tab 消息 shows the kept answer in its AI row.
        val answer = TestSession.waitFor { AstrologyTestKit.backendRows("aiMessages").lastOrNull()?.optString("replyContent")?.takeIf { "太阳落在白羊座" in it } }
        val main = ConsultTestKit.mainScreen() as MainActivity
        ConsultTestKit.tapView(main.window.decorView, main.binding!!.bottomNavigationView.findViewById(R.id.mc))
        TestSession.waitUntil {
            main.supportFragmentManager.fragments.filterIsInstance<AllFriendsFragment>().firstOrNull()?.binding?.rlView
                ?.let { it.adapter!!.itemCount > 0 && answer in AppLauncher.visibleTexts(ConsultTestKit.row(it, 0)) } == true
        }

        // A finger on that row reopens the chat, whose history reads in the order things were said.
        val list = main.supportFragmentManager.fragments.filterIsInstance<AllFriendsFragment>().first().binding!!.rlView
        // row() lays the list out at 1080x1920 px; a layout request gives it back its place on screen before the finger.
        ConsultTestKit.tapView(main.window.decorView, ConsultTestKit.row(list, 0).also { list.requestLayout() })
        val reopened = Robolectric.buildActivity(FragmentWithActivity::class.java, TestSession.waitFor { shadowOf(main).nextStartedActivity }).setup().visible().get()
        val chat = TestSession.waitFor { reopened.supportFragmentManager.fragments.filterIsInstance<AiChatFragment>().firstOrNull()?.binding?.aiChatRecycler }
        val said = TestSession.waitFor { chat.models?.filterIsInstance<WrapMsg>()?.takeIf { it.size >= 3 } }
        assertEquals(listOf(ChatMsgTypeEnum.opening_remarks, ChatMsgTypeEnum.user, ChatMsgTypeEnum.character), said.map { it.chatMsgType })
        assertEquals("我的太阳星座是什么", said[1].msg)
        assertEquals(answer, said[2].msg)
    }

    @Test
    fun anEmptyQuestionIsNotSent() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val (activity, fragment) = openChat()
        TestSession.idle(500)
        val chat = fragment.binding!!.aiChatRecycler
        val shown = chat.adapter?.itemCount ?: 0
        val requests = AstrologyTestKit.backendRows("aiRequests").size

        ask(activity, fragment, "   ")
        TestSession.idle(1500)
        assertEquals(shown, chat.adapter?.itemCount ?: 0)
        assertEquals(requests, AstrologyTestKit.backendRows("aiRequests").size)
    }

    @Test
    fun anAnswerIsReportedWithAReasonAndANote() {
        val activity = answeredChat()
        val decor = activity.window.decorView

        // A long press on the answer's card (beside its text, which keeps its own long presses) opens the
        // menu; a finger on the drawn 举报 lands on the report area under it.
        var answer = AstrologyTestKit.viewWithText(decor, AppLauncher.visibleTexts(decor).first { it.contains("太阳落在白羊座") }).parent as View
        while (!answer.isLongClickable) answer = answer.parent as View
        answer.performLongClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val word = AstrologyTestKit.viewWithText(menu, "举报")
        val at = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            menu.dispatchTouchEvent(MotionEvent.obtain(at, at, action, word.x + word.width / 2, word.y + word.height / 2, 0))
        }
        TestSession.idle(300)

        val reasons = Robolectric.buildActivity(ComplaintActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
        AstrologyTestKit.clickText(reasons.window.decorView, "不实信息")
        AstrologyTestKit.clickText(reasons.window.decorView, "下一步")
        val form = Robolectric.buildActivity(ComplaintContentActivity::class.java, shadowOf(reasons).nextStartedActivityForResult.intent)
            .setup().visible().get()
        form.binding!!.input.setText("答非所问")
        AstrologyTestKit.clickText(form.window.decorView, "提交")

        TestSession.waitUntil { form.binding!!.llSuccess.visibility == View.VISIBLE }
        assertEquals(View.GONE, form.binding!!.llAll.visibility)
        AstrologyTestKit.viewWithText(form.window.decorView, "举报成功")
        val stored = AstrologyTestKit.backendRows("complaints").last()
        assertEquals(AstrologyTestKit.backendRows("aiRequests").last().getString("id"), stored.getString("keyId"))
        assertEquals("不实信息", stored.getString("reason"))
        assertEquals("答非所问", stored.getString("content"))
    }

    /** The AI page's guide greets the user and lays out its three note cards. */
    @Test
    fun theGuideGreetsAndShowsItsNoteCards() {
        TestSession.login()
        val page = ConsultTestKit.host()
        val guide = AiGuideView(page).also { page.setContentView(it) }
        val notes = listOf("今天运势如何", "我的太阳星座", "最近感情怎样").map { HelloItem(it, 3) }
        guide.setupGuide(AiSayHello(HelloItem("你好，我是AI星星"), notes))

        AstrologyTestKit.waitForText(page.window.decorView, "你好，我是AI星星")
        AstrologyTestKit.waitForText(page.window.decorView, "我的太阳星座")
    }
}
