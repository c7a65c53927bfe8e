/*
 * Fills the real-name form through its two rows, submits, and follows the result to the success
 * screen. Each row starts an input screen for result. enter() answers that request directly with
 * the value under the "text" extra and never drives the input screen. After 提交, the form must
 * start GroupTransferSuccessActivity and finish itself.
 */
package com.evdavo.whitepeachplanet.account

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.GroupTransferSuccessActivity
import com.evdavo.whitepeachplanet.activity.GroupTransferVerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Real-name verification with a name and a valid ID number shows the verified name. */
@RunWith(AppTestRunner::class)
class RealNameTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Fails in waitFor if tapping the row starts nothing for result. The short idle gives the form
     * time to take in the returned text before the next row is tapped.
     */
    private fun enter(screen: GroupTransferVerifyActivity, row: String, value: String) {
        TestSession.tap(compose.onNodeWithText(row))
        val request = TestSession.waitFor { shadowOf(screen).nextStartedActivityForResult }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("text", value))
        TestSession.idle(100)
    }

    @Test
    fun aValidNameAndIdVerifyTheUser() {
        TestSession.login()
        val form = Robolectric.buildActivity(GroupTransferVerifyActivity::class.java).setup()
        val screen = form.get()

        enter(screen, "真实姓名", "张小桃")
        enter(screen, "身份证号", "11010519491231002X")
        // The two forms' intents are listed among the started activities too; only what 提交 starts counts.
        shadowOf(screen).clearNextStartedActivities()
        TestSession.tap(compose.onNodeWithText("提交"))

        val next = TestSession.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(GroupTransferSuccessActivity::class.java.name, next.component?.className)
        assertTrue(screen.isFinishing)
        // The form is destroyed before the success screen is built, so the name lookup below
        // cannot match a node left on the form.
        form.pause().stop().destroy()
        Robolectric.buildActivity(GroupTransferSuccessActivity::class.java, next).setup()
        compose.onNodeWithText("张小桃").assertExists()
    }
}
