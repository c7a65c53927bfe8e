package com.evdavo.whitepeachplanet.astrology

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.fragment.AiChatFragment
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** D10: a question to the AI astrologer gets a streamed answer read from the user's own chart; an empty one is not sent. */
@RunWith(AppTestRunner::class)
class AiAstrologerTest {
    private fun openChat(): Pair<FragmentWithActivity, AiChatFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentWithActivity::class.java)
            .putExtra(FragmentWithActivity.FRAGMENT_TYPE_KEY, FragmentWithActivity.aiChatType)
        val activity = Robolectric.buildActivity(FragmentWithActivity::class.java, intent).setup().visible().get()
        val fragment = TestSession.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<AiChatFragment>().firstOrNull()?.takeIf { it.binding != null } }
        return activity to fragment
    }

    private fun ask(fragment: AiChatFragment, text: String) {
        val input = fragment.binding!!.etChatInput
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    @Test
    fun aQuestionIsAnsweredFromTheUsersChart() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val (activity, fragment) = openChat()
        TestSession.idle(500)

        ask(fragment, "我的太阳星座是什么")
        AstrologyTestKit.waitForText(activity.window.decorView, "太阳落在白羊座", 30_000)
    }

    @Test
    fun anEmptyQuestionIsNotSent() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val (_, fragment) = openChat()
        TestSession.idle(500)
        val chat = fragment.binding!!.aiChatRecycler
        val shown = chat.adapter?.itemCount ?: 0
        val requests = AstrologyTestKit.backendRows("aiRequests").size

        ask(fragment, "   ")
        TestSession.idle(1500)
        assertEquals(shown, chat.adapter?.itemCount ?: 0)
        assertEquals(requests, AstrologyTestKit.backendRows("aiRequests").size)
    }
}
