/*
 * Exercises the message centre (MessageActivity) with notices produced by app actions or by the
 * operator helper. Tests switch the logged-in user with TestSession.login, so one user's actions
 * create notices another user then reads. The compose rule reaches the Compose comment entry on
 * ArticleDetailActivity. Lists are read by polling fragments of a known class for their
 * RecyclerView, and the first row's visible texts serve as the result. firstReplyRow is shared by
 * the reply test for both the author's view and the fan's view.
 */
package com.evdavo.whitepeachplanet.messaging

import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.MessageActivity
import com.evdavo.whitepeachplanet.adapter.ContactsSelectAdapter
import com.evdavo.whitepeachplanet.content.ContentTestKit
import com.evdavo.whitepeachplanet.fragment.MessageAtFragment
import com.evdavo.whitepeachplanet.fragment.MessageLikeFragment
import com.evdavo.whitepeachplanet.fragment.MessageReplyFragment
import com.evdavo.whitepeachplanet.fragment.MessageSystemFragment
import com.evdavo.whitepeachplanet.fragment.NewsAndAddressFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.enums.MessageViewEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.ContactShowView
import com.evdavo.whitepeachplanet.view.MessageCountView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The message icon opens the notices; a new system notice is counted and listed, and each tab
 * of the message centre (replies, mentions, likes, system) opens and lists its notices; a user
 * picked in a comment's @ picker finds the mention under the @ tab, which opens the comment.
 */
@RunWith(AppTestRunner::class)
class NotificationsTest {
    /**
     * An empty compose rule launches nothing itself. It lets onNodeWithText find nodes in the
     * Compose content of activities the tests build.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNewSystemNoticeIsCountedAndListed() {
        val me = MessagingTestKit.loginAs()
        // The notice is created before the main screen is built, so the first count load already
        // includes it.
        MessagingTestKit.operatorNotice(me, "社区公约更新", "新版社区公约已生效。")

        val main = MessagingTestKit.messagesTab()
        val tab = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewsAndAddressFragment>().firstOrNull()?.binding }
        // messageView on the Messages tab starts MessageActivity, and the recorded intent is
        // replayed into a built activity.
        tab.messageView.performClick()
        val intent = TestSession.waitFor { shadowOf(main).nextStartedActivity }
        val notices = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().visible().get()
        val counts = notices.findViewById<MessageCountView>(com.evdavo.whitepeachplanet.R.id.message_count_view)

        // The new-notice badge is polled until it reads 1, for the one notice sent above, before
        // the system tab is opened.
        TestSession.waitUntil { counts.mBinding.viewMessageNoticeNew.text.toString() == "1" }
        counts.performTabClick(MessageViewEnum.NOTICE.type)
        // The fragment is accepted only once its adapter holds data, since it loads after the tab
        // click.
        val list = TestSession.waitFor {
            notices.supportFragmentManager.fragments.filterIsInstance<MessageSystemFragment>().firstOrNull()
                ?.takeIf { it.messageAdapter.data.isNotEmpty() }
        }
        assertEquals(listOf("社区公约更新"), list.messageAdapter.data.map { it.title })
    }

    @Test
    fun eachNoticeTabOpensAndListsItsNotices() {
        val myPhone = TestSession.newPhone()
        val me = MessagingTestKit.loginAs(myPhone).toLong()
        // My phone is kept for logging back in later. My nickname is what the @ picker is searched
        // for.
        val myName = LoginUtils.getNickname()
        // A dynamic, stored with no title as the app publishes it.
        val post = ContentTestKit.publish("", "这三件事先别做。", 2)
        // Another user likes the post and comments on it, picking its author in the @ picker.
        val fan = MessagingTestKit.loginAs().toLong()
        // After the second login, getNickname returns the fan's name, which later picks out the
        // fan's notice rows.
        val fanName = LoginUtils.getNickname()
        // The like is created through the API in the fan's name, with me as the post's owner. On
        // failure, the response's msg becomes the assertion message.
        val liked = API.service.createLike(LikeRequest(post, 0, post, fan, fanName, me, myName, 0, "", null, me)).execute().body()!!
        assertTrue(liked.msg, liked.success)
        val page = Robolectric.buildActivity(ArticleDetailActivity::class.java, ArticleDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(post))).setup().visible().get()
        TestSession.waitFor { page.viewModel.commentPage.value }
        // The comment entry is Compose text tapped through the rule. The comment box then opens as
        // a dialog, found as the latest one showing.
        TestSession.tap(compose.onNodeWithText("写回复~"))
        val box = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        Thread.sleep(600)
        box.findViewById<View>(R.id.iv_at).performClick()
        // The picker is a fragment tagged ContactsSelectDialog on the article page. Its view is
        // polled because it is shown after the click.
        val picker = TestSession.waitFor { page.supportFragmentManager.findFragmentByTag("ContactsSelectDialog")?.view }
        picker.findViewById<EditText>(R.id.et_search).setText(myName)
        val users = picker.findViewById<RecyclerView>(R.id.rv_contacts)
        // The poll waits until every result contains my name, so the unfiltered list is not used.
        // The row clicked is the one whose userId is me, not simply the first.
        val found = TestSession.waitFor { (users.adapter as ContactsSelectAdapter).data.takeIf { it.isNotEmpty() && it.all { u -> myName in u.data.nickname } } }
        Thread.sleep(600)
        ContentTestKit.row(users, found.indexOfFirst { it.data.userId == me }).performClick()
        Thread.sleep(600)
        val done = picker.findViewById<ContactShowView>(R.id.view_show_contact).mBinding.tvCompleteSelect
        // The done label counts the selected users, so one pick gives 完成(1).
        assertEquals("完成(1)", done.text.toString())
        done.performClick()
        // Done inserts @name followed by a space into the input, and the check waits for exactly
        // that text.
        TestSession.waitUntil { box.findViewById<EditText>(R.id.et_input).text.toString() == "@$myName " }
        Thread.sleep(600)
        box.findViewById<View>(R.id.tv_sure).performClick()
        // The posted comment is found by its @ text and kept, so the opened @ notice can be
        // matched to its id.
        val comment = TestSession.waitFor { page.articleAdapter?.data?.firstOrNull { "@$myName" in it.content } }
        // Logging back in as me makes the centre built below show my notices.
        TestSession.login(myPhone)

        val notices = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        val counts = notices.findViewById<MessageCountView>(com.evdavo.whitepeachplanet.R.id.message_count_view)
        // The texts the tab's first row shows, once it shows the fan's notice.
        fun shownRow(tab: MessageViewEnum, list: () -> RecyclerView?): List<String> {
            // The tab is switched by its enum type. The first row's visible texts are then polled
            // until they include the fan's name, so a row that has not loaded or belongs to
            // another notice is not taken.
            counts.performTabClick(tab.type)
            return TestSession.waitFor { list()?.let { AppLauncher.visibleTexts(ContentTestKit.row(it, 0)).takeIf { texts -> fanName in texts } } }
        }
        // Returns the first fragment of the given class in the centre, or null before one is
        // attached.
        fun <F> shownFragment(type: Class<F>): F? = notices.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

        val reply = shownRow(MessageViewEnum.REPLY) { shownFragment(MessageReplyFragment::class.java)?.binding?.rvMessage }
        // Each assertion prints the row's texts if it fails.
        assertTrue(reply.toString(), reply.any { it.startsWith("回复了你") })
        val mention = shownRow(MessageViewEnum.AT) { shownFragment(MessageAtFragment::class.java)?.binding?.rvMessage }
        assertTrue(mention.toString(), mention.any { it.startsWith("在评论中@了你") })
        Thread.sleep(600)
        // Tapping the @ row starts ArticleDetailActivity. The opened page must target the comment:
        // its commentId equals the comment's id and its list holds that comment.
        ContentTestKit.row(shownFragment(MessageAtFragment::class.java)!!.binding!!.rvMessage, 0).performClick()
        val opened = Robolectric.buildActivity(ArticleDetailActivity::class.java, shadowOf(notices).nextStartedActivity).setup().visible().get()
        TestSession.waitUntil { opened.viewModel.commentId == comment.id && opened.articleAdapter?.data?.any { it.id == comment.id } == true }
        val like = shownRow(MessageViewEnum.LIKE) { shownFragment(MessageLikeFragment::class.java)?.binding?.rvMessage }
        assertTrue(like.toString(), like.any { it.startsWith("点赞了你") })
        // The reply and like rows quote the dynamic's text.
        assertTrue(listOf(reply, like).toString(), listOf(reply, like).all { "这三件事先别做。" in it })
    }

    @Test
    fun aReplyFromTheRepliesTabIsStoredUnderTheCommentAndNoticed() {
        val authorPhone = TestSession.newPhone()
        val author = MessagingTestKit.loginAs(authorPhone)
        val post = ContentTestKit.publish("", "今晚月色很好。", 2)
        // Another user comments on the post; its author answers from 消息通知 › 回复.
        val fanPhone = TestSession.newPhone()
        val fan = MessagingTestKit.loginAs(fanPhone).toLong()
        // The fan's comment is created through the API with the author as target. The returned
        // body must not be null, and it is kept for its id.
        val comment = ContentTestKit.call {
            API.service.createReply(CommentRequest(post, 1, "", LoginUtils.getNickname(), fan, "一起看月亮", "", 2, author, "", emptyList(), author.toLong()))
        }!!
        TestSession.login(authorPhone)
        // The author opens 消息通知 › 回复 and takes the first row, whatever it shows.
        val row = firstReplyRow { true }
        Thread.sleep(600)
        TestSession.clickText(row, "回复")
        val box = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        box.findViewById<EditText>(R.id.et_input).setText("好呀，一起")
        Thread.sleep(600)
        TestSession.clickText(box.window!!.decorView, "发送")
        // The send counts as done once the latest toast reads 回复成功.
        TestSession.waitUntil { TestSession.lastToast() == "回复成功" }

        val page = Robolectric.buildActivity(ArticleDetailActivity::class.java, ArticleDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(post))).setup().visible().get()
        // The stored answer is checked on the article page, where it must appear in the comment's
        // childReply list.
        TestSession.waitUntil { page.articleAdapter?.data?.firstOrNull { it.id == comment.id }?.childReply?.any { "好呀，一起" in it.content } == true }
        TestSession.login(fanPhone)
        // Back as the fan, the answer must reach the first row of the fan's replies tab. The poll
        // inside firstReplyRow is the assertion.
        firstReplyRow { "好呀，一起" in AppLauncher.visibleTexts(it) }
    }

    /** The @ picker opened from a comment box, its page recreated (the phone turned), closes. */
    @Test
    fun theAtPickerOpenWhenItsPageIsRecreatedCloses() {
        MessagingTestKit.loginAs()
        val intent = ArticleDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(ContentTestKit.RISING_ID))
        val controller = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().visible()
        val page = controller.get()
        TestSession.waitFor { page.viewModel.commentPage.value }
        TestSession.tap(compose.onNodeWithText("写回复~"))
        val box = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        Thread.sleep(600)
        box.findViewById<View>(R.id.iv_at).performClick()
        TestSession.waitFor { page.supportFragmentManager.findFragmentByTag("ContactsSelectDialog")?.view }

        // recreate destroys and rebuilds the activity, as a configuration change does. The test
        // passes only if the new fragment manager holds no ContactsSelectDialog.
        controller.recreate()
        TestSession.idle(600)
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("ContactsSelectDialog"))
    }

    /** Opens 消息通知 › 回复 and waits for its first row to hold [until]. */
    private fun firstReplyRow(until: (View) -> Boolean): View {
        // A fresh MessageActivity is built on each call, so the list reflects whoever is logged in
        // at that moment.
        val notices = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        notices.findViewById<MessageCountView>(R.id.message_count_view).performTabClick(MessageViewEnum.REPLY.type)
        // The poll goes on until the reply fragment's list has at least one item and its drawn
        // first row passes until. A row that fails keeps it polling.
        return TestSession.waitFor {
            notices.supportFragmentManager.fragments.filterIsInstance<MessageReplyFragment>().firstOrNull()?.binding?.rvMessage
                ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.let { ContentTestKit.row(it, 0) }?.takeIf(until)
        }
    }
}
