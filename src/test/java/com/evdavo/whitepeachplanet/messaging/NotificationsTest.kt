package com.evdavo.whitepeachplanet.messaging

import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MessageActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit
import com.evdavo.whitepeachplanet.fragment.MessageAtFragment
import com.evdavo.whitepeachplanet.fragment.MessageLikeFragment
import com.evdavo.whitepeachplanet.fragment.MessageReplyFragment
import com.evdavo.whitepeachplanet.fragment.MessageSystemFragment
import com.evdavo.whitepeachplanet.fragment.NewsAndAddressFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.enums.MessageViewEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.MessageCountView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * F5: the message icon opens the notices; a new system notice is counted and listed, and each tab
 * of the message centre (replies, mentions, likes, system) opens and lists its notices.
 */
@RunWith(AppTestRunner::class)
class NotificationsTest {
    @Test
    fun aNewSystemNoticeIsCountedAndListed() {
        val me = MessagingTestKit.loginAs()
        MessagingTestKit.operatorNotice(me, "社区公约更新", "新版社区公约已生效。")

        val main = MessagingTestKit.messagesTab()
        val tab = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewsAndAddressFragment>().firstOrNull()?.binding }
        tab.messageView.performClick()
        val intent = TestSession.waitFor { shadowOf(main).nextStartedActivity }
        val notices = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().visible().get()
        val counts = notices.findViewById<MessageCountView>(com.evdavo.whitepeachplanet.R.id.message_count_view)

        TestSession.waitUntil { counts.mBinding.viewMessageNoticeNew.text.toString() == "1" }
        counts.performTabClick(MessageViewEnum.NOTICE.type)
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
        val myName = LoginUtils.getNickname()
        val post = ContentTestKit.publish("水逆生存指南", "这三件事先别做。", 2)
        // Another user likes the post and comments on it, mentioning its author.
        val fan = MessagingTestKit.loginAs().toLong()
        val fanName = LoginUtils.getNickname()
        val liked = API.service.createLike(LikeRequest(post, 0, post, fan, fanName, me, myName, 0, "", null, me)).execute().body()!!
        assertTrue(liked.msg, liked.success)
        ContentTestKit.call {
            API.service.createReply(CommentRequest(post, 1, "", fanName, fan, "@$myName 说得对", "", 2, me.toString(), "", listOf(AtUser(me, myName, 0, myName.length + 1)), me))
        }
        TestSession.login(myPhone)

        val notices = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        val counts = notices.findViewById<MessageCountView>(com.evdavo.whitepeachplanet.R.id.message_count_view)
        // The texts the tab's first row shows, once it shows the fan's notice.
        fun shownRow(tab: MessageViewEnum, list: () -> RecyclerView?): List<String> {
            counts.performTabClick(tab.type)
            return TestSession.waitFor { list()?.let { AppLauncher.visibleTexts(ContentTestKit.row(it, 0)).takeIf { texts -> fanName in texts } } }
        }
        fun <F> shownFragment(type: Class<F>): F? = notices.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

        val reply = shownRow(MessageViewEnum.REPLY) { shownFragment(MessageReplyFragment::class.java)?.binding?.rvMessage }
        assertTrue(reply.toString(), reply.any { it.startsWith("回复了你") })
        val mention = shownRow(MessageViewEnum.AT) { shownFragment(MessageAtFragment::class.java)?.binding?.rvMessage }
        assertTrue(mention.toString(), mention.any { it.startsWith("在评论中@了你") })
        val like = shownRow(MessageViewEnum.LIKE) { shownFragment(MessageLikeFragment::class.java)?.binding?.rvMessage }
        assertTrue(like.toString(), like.any { it.startsWith("点赞了你") })
    }
}
