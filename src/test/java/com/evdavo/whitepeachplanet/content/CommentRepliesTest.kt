/*
 * Creates a comment on RISING_ID through the service, fetches it back from the first reply page,
 * and opens CommentDetailActivity with it. A reply is typed into the dialog behind 回复 and sent.
 * The page must then list the reply first, show 评论 1 and clear its empty state, and the backend
 * must hold a level 2 reply that points at the comment.
 */
package com.evdavo.whitepeachplanet.content

import android.content.Intent
import android.graphics.Rect
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.CommentDetailActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_ID
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The first reply written on a comment's page is listed and counted. */
@RunWith(AppTestRunner::class)
class CommentRepliesTest {
    @Test
    fun aFirstReplyIsListedUnderTheComment() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val posted = ContentTestKit.call {
            API.service.createReply(CommentRequest(RISING_ID, 1, "", LoginUtils.getNickname(), me, "想知道上升双鱼怎么看", "", 2, "10001", "", emptyList(), 10001))
        }!!
        val page1 = ContentTestKit.call {
            API.service.getReplyList(BaseViewModel.mapToRequestBody(mapOf("current" to 1, "size" to 50, "contentId" to RISING_ID, "sortType" to 2)))
        }!!
        // The record read from the list, not the create response, is what goes into the intent.
        val comment = page1.records.first { it.id == posted.id }

        val intent = Intent(ApplicationProvider.getApplicationContext(), CommentDetailActivity::class.java)
            .putExtra(CommentDetailActivity.EXTRA_COMMENT, comment)
            .putExtra(CommentDetailActivity.EXTRA_ARTICLE_USER_ID, 10001L)
            .putExtra(CommentDetailActivity.EXTRA_SHORT_OR_LONG_ARTICLE, 2)
        val page = Robolectric.buildActivity(CommentDetailActivity::class.java, intent).setup().visible().get()
        // No replies yet: the empty state shows.
        TestSession.waitUntil { page.binding!!.commentStateView.childCount > 0 }
        Thread.sleep(600)
        // The 回复 control sits on screen, in the bar at the page's foot, where the user taps it.
        val shown = Rect()
        // getGlobalVisibleRect must succeed and the visible height must equal the view's own
        // height, so a partly clipped bar does not pass.
        TestSession.waitUntil { page.binding!!.tvReply.let { it.getGlobalVisibleRect(shown) && shown.height() == it.height } }
        TestSession.clickText(page.window.decorView, "回复")
        val dialog = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<EditText>(R.id.et_input).setText("看第一宫的守护星")
        Thread.sleep(600)
        TestSession.clickText(dialog.window!!.decorView, "发送")

        // Matched by contains on the typed text rather than by equality.
        val top = TestSession.waitFor { page.adapter?.data?.firstOrNull()?.takeIf { it.content.contains("看第一宫的守护星") } }
        assertEquals(LoginUtils.getNickname(), top.replyNickname)
        assertEquals("评论 1", page.binding!!.tvReplyNum.text.toString())
        assertEquals(0, page.binding!!.commentStateView.childCount)
        // optInt and optString return defaults for rows that lack these fields, so such rows fail
        // the match instead of throwing.
        assertTrue(ContentTestKit.backendRows("replies").any { it.optInt("level") == 2 && it.optString("scContentReplyId") == posted.id })
    }
}
