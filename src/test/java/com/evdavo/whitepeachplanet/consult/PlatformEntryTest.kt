/*
 * Walks through a counselor application. On PlatformEntryActivity the test taps the last clickable
 * Compose node and then the 心理咨询师 identity, which starts ApplyEntryActivity. There it checks the
 * entry question and the 国家二级心理咨询师 option. It taps 提交客服 twice: the first tap should give a toast
 * about the missing choice, and the second, after the option is chosen, a toast about the missing
 * proof file.
 */
package com.evdavo.whitepeachplanet.consult

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.TestSession.lastToast
import com.evdavo.whitepeachplanet.activity.platform.ApplyEntryActivity
import com.evdavo.whitepeachplanet.activity.platform.PlatformEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Applying to join as a counselor shows that identity's question; an application without an answer is refused. */
@RunWith(AppTestRunner::class)
class PlatformEntryTest {
    /**
     * An empty compose rule reaches the Compose content of activities that the test builds itself
     * with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theChosenIdentityAsksItsQuestionAndAnAnswerIsRequired() {
        TestSession.login()
        val entry = Robolectric.buildActivity(PlatformEntryActivity::class.java).setup().visible().get()
        // The last clickable node is tapped, then 300 ms pass before the identity text is tapped.
        TestSession.tap(compose.onAllNodes(hasClickAction()).onLast())
        TestSession.idle(300)
        TestSession.tap(compose.onNodeWithText("心理咨询师"))

        val next = TestSession.waitFor { shadowOf(entry).nextStartedActivity }
        assertEquals(ApplyEntryActivity::class.java.name, next.component?.className)
        val apply = Robolectric.buildActivity(ApplyEntryActivity::class.java, next).setup().visible().get()
        // The question comes through the view model and is waited for before the options are
        // checked.
        val question = TestSession.waitFor { apply.activeViewModel.entryQuestion.value }
        assertEquals("您的心理咨询从业资质是？", question.question)
        compose.onNodeWithText("国家二级心理咨询师").assertExists()

        // Several nodes show 提交客服, and the first one is tapped.
        TestSession.tap(compose.onAllNodesWithText("提交客服").onFirst())
        TestSession.waitUntil { lastToast() == "请选择您的经历" }

        TestSession.tap(compose.onNodeWithText("国家二级心理咨询师"))
        TestSession.tap(compose.onAllNodesWithText("提交客服").onFirst())
        TestSession.waitUntil { lastToast() == "请上传经历证明文件" }
    }
}
