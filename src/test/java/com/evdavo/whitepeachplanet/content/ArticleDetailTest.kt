/*
 * Checks the article page and the pages it leads to; each test logs in and opens a seed article
 * through open(). Comments are posted and rejected through onCommentSubmit, and the backend's
 * replies table confirms what was stored. The title and head views lead to the report menu, the
 * author's page and the follow controls. A comment is also deleted on a separate
 * CommentDetailActivity while an article page stays open. Waits on the view model or adapter come
 * before each action, so that loads finishing later do not overwrite the state being checked.
 */
package com.evdavo.whitepeachplanet.content

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.CommentDetailActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_ID
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_TITLE
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An article opens with its topic tags under its body and its comments; a comment written there is listed on top; a reader's menu offers to report it; its author's name opens the author's page; its head's 关注 follows the author and the sheet behind 已关注 unfollows; deleting my comment on another article leaves it open. */
@RunWith(AppTestRunner::class)
class ArticleDetailTest {
    /**
     * Builds the intent through the page's own newIntent, so the id is packed the way the app
     * packs it, and runs the page until it is visible.
     */
    private fun open(articleId: String): ArticleDetailActivity {
        val intent = ArticleDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(articleId))
        return Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aCommentIsPostedAndListedFirst() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val page = open(RISING_ID)
        val article = TestSession.waitFor { page.article }
        assertEquals(RISING_TITLE, article.title)
        val tags = page.contentView!!.recyclerView!!
        TestSession.waitUntil { AppLauncher.visibleTexts(tags).contains("占星入门") } // its seed tag
        // The tag list's top must sit at or below the content container's bottom, so the tags are
        // laid out under the body.
        assertTrue(tags.top >= page.contentView!!.container.bottom)
        TestSession.waitFor { page.viewModel.commentPage.value } // a first page read before the post would replace the list after it

        // Calls the submit handler directly with no pictures, bypassing the input UI.
        page.onCommentSubmit(emptyList(), "上升天秤的人很在意第一印象")

        // The new comment must be first in the adapter; the wait repeats until row 0's content is
        // exactly that text.
        val top = TestSession.waitFor { page.articleAdapter?.data?.firstOrNull()?.takeIf { it.content == "上升天秤的人很在意第一印象" } }
        assertEquals(LoginUtils.getNickname(), top.replyNickname)
        assertTrue(ContentTestKit.backendRows("replies").any { it.getString("scContentId") == RISING_ID && it.getLong("userId") == me })
    }

    @Test
    fun aBlankCommentIsNotSent() {
        TestSession.login()
        val page = open(RISING_ID)
        TestSession.waitFor { page.article }
        // The row count is taken before the attempt and compared after the toast and a 300 ms
        // idle, so a blank comment must add no reply row.
        val before = ContentTestKit.backendRows("replies").size

        page.onCommentSubmit(emptyList(), "   ")

        TestSession.waitUntil { TestSession.lastToast() == "评论内容不能为空" }
        TestSession.idle(300)
        assertEquals(before, ContentTestKit.backendRows("replies").size)
    }

    @Test
    fun aVisitorCanReportASeedPostFromItsMenu() {
        TestSession.login()
        val page = open(ContentTestKit.MOON_ID)
        TestSession.waitFor { page.article }
        Thread.sleep(600)
        page.contentView!!.titleBinding!!.rightBtn1.performClick()

        val menu = TestSession.waitFor { page.menuDialog?.takeIf { it.isShowing } }
        // The menu's option list has id ye; each row's shown texts are joined into one string, and
        // on failure the message lists every option.
        val list = menu.findViewById<RecyclerView>(R.id.ye)
        val options = (0 until list.adapter!!.itemCount).map { AppLauncher.visibleTexts(ContentTestKit.row(list, it)).joinToString() }
        assertTrue(options.toString(), options.contains("举报"))
    }

    @Test
    fun tappingTheAuthorOpensTheirPage() {
        TestSession.login()
        val page = open(ContentTestKit.MERCURY_ID) // by 每日星象君, an ordinary user
        val article = TestSession.waitFor { page.article }
        Thread.sleep(600)
        page.contentView!!.headBinding!!.root.performClick()

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Every started activity on the application is taken in turn until one is
        // AstrologerActivity, so earlier, unrelated starts are passed over.
        val opened = TestSession.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AstrologerActivity::class.java.name } }
        val profile = Robolectric.buildActivity(AstrologerActivity::class.java, opened).setup().visible().get()
        // The author's page is right once its nickname equals the article's nickname.
        TestSession.waitUntil { profile.binding!!.incMain.tvNickName.text.toString() == article.nickname }
    }

    @Test
    fun theAuthorIsFollowedFromTheHeadAndUnfollowedFromItsSheet() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val page = open(ContentTestKit.MERCURY_ID) // by 每日星象君, not followed by a new user
        TestSession.waitFor { page.article }
        val head = page.contentView!!.headBinding!!.root
        // Reads the follows table on every call, so each check sees the state after the latest
        // tap.
        fun follows() = ContentTestKit.backendRows("follows").any { it.getLong("userId") == me && it.getLong("followUserId") == 10004L }

        TestSession.waitUntil { page.viewModel.careStatus.value != null } // the author's follow state, asked once the article is loaded
        TestSession.idle(600)
        TestSession.clickText(head, "+关注")
        // The follow counts as done once the head shows 已关注 in a visible TextView; only then is
        // the backend row checked.
        TestSession.waitUntil { ContentTestKit.shows(head, "已关注") }
        assertTrue(follows())

        TestSession.idle(1000) // the control takes one tap per 800 ms
        TestSession.clickText(head, "已关注")
        // The unfollow choice sits in a PopupWindow, not a dialog, so it is read as the
        // application's latest popup.
        val sheet = shadowOf(page.application).latestPopupWindow.contentView
        TestSession.idle(600)
        TestSession.clickText(sheet, "取消关注")
        TestSession.waitUntil { ContentTestKit.shows(head, "+关注") }
        assertFalse(follows())
    }

    @Test
    fun deletingMyCommentOnAnotherArticleLeavesThisArticleOpen() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val page = open(ContentTestKit.MOON_ID)
        TestSession.waitFor { page.viewModel.commentPage.value }
        // My comment on another article, opened on its own page and deleted there from its menu.
        val posted = ContentTestKit.call {
            // The comment goes on RISING_ID through the service as the logged-in user, so the open
            // page shows MOON_ID and not the article being commented on.
            API.service.createReply(CommentRequest(RISING_ID, 1, "", LoginUtils.getNickname(), me, "上升双鱼的人很温柔", "", 2, "10001", "", emptyList(), 10001))
        }!!
        val comment = ContentTestKit.call {
            // The full record is taken by id from the first page of 50, so the intent carries the
            // comment as the list returns it.
            API.service.getReplyList(BaseViewModel.mapToRequestBody(mapOf("current" to 1, "size" to 50, "contentId" to RISING_ID, "sortType" to 2)))
        }!!.records.first { it.id == posted.id }
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommentDetailActivity::class.java)
            .putExtra(CommentDetailActivity.EXTRA_COMMENT, comment)
            .putExtra(CommentDetailActivity.EXTRA_ARTICLE_USER_ID, 10001L)
            .putExtra(CommentDetailActivity.EXTRA_SHORT_OR_LONG_ARTICLE, 2)
        val detail = Robolectric.buildActivity(CommentDetailActivity::class.java, intent).setup().visible().get()
        Thread.sleep(600)
        detail.binding!!.title.rightBtn1.performClick()
        val sheet = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Row 0 of the sheet deletes; the confirm dialog is the next shown dialog that is not the
        // sheet, and its view pp is tapped.
        ContentTestKit.row(sheet.findViewById(R.id.ye), 0).performClick()
        val sure = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== sheet && it.isShowing } }
        Thread.sleep(600)
        sure.findViewById<View>(R.id.pp).performClick()

        // The comment page finishing marks the delete as done; after 600 ms more the article page
        // must still be open and still hold MOON_ID.
        TestSession.waitUntil { detail.isFinishing }
        TestSession.idle(600)
        assertFalse(page.isFinishing)
        assertEquals(ContentTestKit.MOON_ID, page.article!!.id)
    }
}
