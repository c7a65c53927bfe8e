/*
 * Each test logs in as a fresh user and publishes its own long articles. It then hosts either
 * MainRecommendFragment, where the new post must head the feed, or LongTextListFragment, where
 * posts are found by title or counted. The compose rule lets the tests find, by their text, the
 * sheets a card opens: the favourite folder picker and the not-interested choices.
 */
package com.evdavo.whitepeachplanet.content

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.fragment.LongTextListFragment
import com.evdavo.whitepeachplanet.fragment.MainRecommendFragment
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.MultiArticleBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The home "推荐" feed lists the posts, newest first; a like and a favourite on a card count; not interested drops it. */
@RunWith(AppTestRunner::class)
class RecommendFeedTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * True once any Compose node shows text; it is polled through waitUntil because the sheets
     * appear only after the click is handled.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The feed, once it shows a long article just published by a new user, newest first. */
    private fun feedWithNewPost(title: String): MainRecommendFragment {
        TestSession.login()
        ContentTestKit.publish(title, "月亮与上升的组合怎么看", 1)
        val feed = ContentTestKit.host(MainRecommendFragment())
        // first throws on an empty feed; the new post must be the first title, since the feed
        // lists the newest first.
        assertEquals(title, ContentTestKit.titles { feed.articleAdapter?.data }.first())
        return feed
    }

    /**
     * Always row 0, which feedWithNewPost has checked is the new post.
     */
    private fun card(feed: MainRecommendFragment) = ContentTestKit.row(feed.binding!!.recyclerview, 0)

    @Test
    fun aLikeAndAFavouriteOnAFeedCardCount() {
        val feed = feedWithNewPost("月亮与上升")
        val me = LoginUtils.getUserId().toLong()
        val id = feed.articleAdapter!!.data[0].id

        val bottom = card(feed).findViewById<MultiArticleBottomView>(R.id.l0)
        Thread.sleep(600)
        bottom.mBinging.llLike.performClick()
        // The count must read 1, because the post is new and this user's like is its only one.
        TestSession.waitUntil { bottom.mBinging.likeTextView.text.toString() == "1" }
        assertTrue(bottom.mBinging.likeImageView.isSelected)
        assertTrue(ContentTestKit.backendRows("likes").any { it.getString("keyId") == id && it.getLong("userId") == me })

        bottom.mBinging.llCollection.performClick()
        TestSession.waitUntil { shown("默认收藏夹") }
        TestSession.idle(600)
        // 完成 is tapped without clicking a folder name; the backend check below only needs some
        // link row for this article.
        compose.onNodeWithText("完成").performClick()
        // Looked up again on each call, so the check reads the card as it is after the favourite.
        val bar = { card(feed).findViewById<MultiArticleBottomView>(R.id.l0).mBinging }
        TestSession.waitUntil { bar().tvCollection.text.toString() == "1" }
        assertTrue(bar().ivCollection.isSelected)
        assertTrue(ContentTestKit.backendRows("favoriteContents").any { it.getString("scContentId") == id })
    }

    @Test
    fun notInterestedInAPostTakesItOutOfTheFeed() {
        val feed = feedWithNewPost("水星与金星")
        val id = feed.articleAdapter!!.data[0].id

        Thread.sleep(600)
        // R.id.Oj on the card opens the sheet whose 此条内容 entry is tapped next.
        card(feed).findViewById<View>(R.id.Oj).performClick()
        TestSession.waitUntil { shown("此条内容") }
        TestSession.idle(600)
        compose.onNodeWithText("此条内容").performClick()

        // The card must leave the adapter, found by id, and the last toast must confirm the
        // feedback.
        TestSession.waitUntil { feed.articleAdapter!!.data.none { it.id == id } }
        assertEquals("反馈成功，将为您优化推荐", TestSession.lastToast())
    }

    @Test
    fun theNextPageOfLongArticlesIsAddedOnce() {
        TestSession.login()
        // Eleven posts against a first load of 10, so the next page has at least one article to
        // add.
        val posted = List(11) { ContentTestKit.publish("长文$it", "月亮与上升的组合怎么看", 1) }
        val list = ContentTestKit.host(LongTextListFragment.newInstance(0, ""))
        TestSession.waitUntil { list.articleAdapter.data.size == 10 }

        assertTrue(list.binding!!.smart2.autoLoadMore())
        TestSession.waitUntil { list.articleAdapter.data.size > 10 }
        TestSession.idle(600)
        val ids = list.articleAdapter.data.map { it.id }
        // The list equals its distinct copy only if no article id appears twice after the page is
        // appended.
        assertEquals(ids.distinct(), ids)
        // The backend outlives the test: the posts go, so later tests' feeds start with the seed.
        posted.forEach { ContentTestKit.backendSet("articles", it, "_deleted", 1) }
    }

    @Test
    fun theLongArticleListShowsItsArticles() {
        TestSession.login()
        val posted = ContentTestKit.publish("长文列表", "月亮与上升的组合怎么看", 1)
        val list = ContentTestKit.host(LongTextListFragment.newInstance(0, ""))
        // The post is found by title, because other articles may be listed before it.
        val position = ContentTestKit.titles { list.articleAdapter.data }.indexOf("长文列表")

        assertTrue(ContentTestKit.shows(ContentTestKit.row(list.recyclerView!!, position), "长文列表"))
        // The post is marked _deleted, as the other tests in this file do with theirs.
        ContentTestKit.backendSet("articles", posted, "_deleted", 1)
    }
}
