/*
 * Drives the report flow in Robolectric against the test backend. reportPage builds a
 * ComplaintRequest for the post MOON_ID from the signed-in user and opens ComplaintActivity with
 * it under the extra "bean". The first test picks the first reason and taps 下一步. It then follows
 * the intent started for a result into ComplaintContentActivity, submits a note, and checks both
 * the success panel and the complaint row stored for this user. The second test taps 下一步 with no
 * reason chosen and expects a toast and no new screen.
 */
package com.evdavo.whitepeachplanet.content

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.ComplaintActivity
import com.evdavo.whitepeachplanet.activity.ComplaintContentActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.MOON_ID
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A post is reported with a chosen reason and a note; a report needs a reason. */
@RunWith(AppTestRunner::class)
class ReportTest {
    /**
     * Call only after TestSession.login(), because the reporter's id and nickname are read from
     * LoginUtils when the request is built.
     */
    private fun reportPage(): ComplaintActivity {
        val request = ComplaintRequest().apply {
            type = 0
            // keyId is the value later compared with MOON_ID in the stored complaint row.
            keyId = MOON_ID
            scContentId = MOON_ID
            complaintUserId = LoginUtils.getUserId().toLong()
            complaintNickname = LoginUtils.getNickname()
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ComplaintActivity::class.java).putExtra("bean", request)
        return Robolectric.buildActivity(ComplaintActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aPostIsReportedWithTheChosenReason() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val reasons = reportPage()
        // Clicking row 0 sets selectedBean; its name is the reason the stored complaint must
        // carry.
        ContentTestKit.row(reasons.binding!!.recyclerview, 0).performClick()
        val reason = reasons.selectedBean!!.name
        Thread.sleep(600)
        TestSession.clickText(reasons.window.decorView, "下一步")

        // 下一步 starts the note form for a result, so its intent is taken from the shadow and built
        // into a fresh activity by hand.
        val form = Robolectric.buildActivity(ComplaintContentActivity::class.java, shadowOf(reasons).nextStartedActivityForResult.intent)
            .setup().visible().get()
        form.binding!!.input.setText("标题党，内容与标题无关")
        // The success panel starts hidden; after the submit it must become visible while llAll is
        // hidden.
        assertEquals(View.GONE, form.binding!!.llSuccess.visibility)
        Thread.sleep(600)
        form.binding!!.tvNext.performClick()

        // The form gives way to the success panel, with its word, once the backend has answered.
        TestSession.waitUntil { form.binding!!.llSuccess.visibility == View.VISIBLE }
        assertEquals(View.GONE, form.binding!!.llAll.visibility)
        assertEquals(listOf("举报成功"), AppLauncher.visibleTexts(form.binding!!.llSuccess))
        // Rows are filtered by fromUserId so only this user's complaint counts, and lastOrNull
        // takes the newest when there are several.
        val stored = TestSession.waitFor { ContentTestKit.backendRows("complaints").lastOrNull { it.optLong("fromUserId") == me } }
        assertEquals(MOON_ID, stored.getString("keyId"))
        assertEquals(reason, stored.getString("reason"))
        assertEquals("标题党，内容与标题无关", stored.getString("content"))
    }

    @Test
    fun noReasonGoesNoFurther() {
        TestSession.login()
        val reasons = reportPage()
        Thread.sleep(600)
        TestSession.clickText(reasons.window.decorView, "下一步")

        // With no reason selected, 下一步 stops at this toast and starts nothing, so
        // nextStartedActivity is null.
        assertEquals("请选择投诉原因", TestSession.lastToast())
        assertNull(shadowOf(reasons).nextStartedActivity)
    }
}
