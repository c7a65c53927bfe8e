/*
 * Drives TopicDetailActivity against the test backend. The first test opens the MERCURY topic,
 * waits for its header and post list, then toggles the follow button and checks the topicFollows
 * rows through followed(). The second starts MainActivity so that SensitiveUtil has its word list,
 * opens the RISING topic and starts PublishDynamicActivity from its add button. It checks that a
 * post with a refused word is held back and that the cleaned post is stored with the topic in
 * subjectTalks.
 */
package com.evdavo.whitepeachplanet.content

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.activity.PublishDynamicActivity
import com.evdavo.whitepeachplanet.activity.TopicDetailActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TITLE
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TOPIC
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TOPIC_ID
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_TOPIC
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_TOPIC_ID
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.SensitiveUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A topic page shows the topic and its posts, and follows or unfollows it; a post published
 * from it is filed under the topic, once it holds none of the words the app refuses.
 */
@RunWith(AppTestRunner::class)
class TopicTest {
    @Test
    fun aTopicShowsItsPostsAndIsFollowedAndUnfollowed() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val intent = Intent(ApplicationProvider.getApplicationContext(), TopicDetailActivity::class.java)
            .putExtra(TopicDetailActivity.EXTRA_TOPIC_KEY, MERCURY_TOPIC_ID)
        val page = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().visible().get()

        // The header text is the topic name with a leading #.
        TestSession.waitUntil { page.binding?.titleDescribeTv?.text.toString() == "#$MERCURY_TOPIC" }
        // The page's first fragment is the list checked here; it must hold MERCURY_TITLE alone.
        val newest = TestSession.waitFor { page.fragments.firstOrNull() }
        assertEquals(listOf(MERCURY_TITLE), ContentTestKit.titles { newest.adapter?.data })
        // The post list fills the page below the topic's header and tabs.
        TestSession.waitUntil { newest.binding!!.recyclerview.run { isShown && height > 0 } }

        // A fresh user first sees +关注; each tap must flip both the label and the backend row.
        TestSession.waitUntil { page.binding!!.followBtn.text.toString() == "+关注" }
        Thread.sleep(600)
        page.binding!!.followBtn.performClick()
        TestSession.waitUntil { page.binding!!.followBtn.text.toString() == "已关注" }
        assertTrue(followed(me))

        TestSession.idle(900)
        page.binding!!.followBtn.performClick()
        TestSession.waitUntil { page.binding!!.followBtn.text.toString() == "+关注" }
        assertFalse(followed(me))
    }

    @Test
    fun aPostPublishedFromATopicPageIsFiledUnderIt() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        // The main screen loads the list of words the app refuses.
        Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        // A nonzero update timestamp is the sign that the word list has arrived, and the rejection
        // below depends on that list.
        TestSession.waitUntil { SensitiveUtil.getUpdateTimestamp() != 0L }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TopicDetailActivity::class.java)
            .putExtra(TopicDetailActivity.EXTRA_TOPIC_KEY, RISING_TOPIC_ID)
        val topic = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().visible().get()
        TestSession.waitUntil { topic.binding?.titleDescribeTv?.text.toString() == "#$RISING_TOPIC" }

        Thread.sleep(600)
        topic.binding!!.ivPublishAdd.performClick()
        val started = TestSession.waitFor { shadowOf(topic).nextStartedActivity }
        val publish = Robolectric.buildActivity(PublishDynamicActivity::class.java, started).setup().visible().get()
        val input = publish.binding!!.input
        // The text ends in a space and the two characters 赌博, so it is 3 characters longer than
        // 本命盘里的上升.
        input.append("本命盘里的上升 赌博")
        Thread.sleep(600)
        publish.binding!!.title.tvRight.performClick()
        // A rejected post stays on the page: the toast shows and the activity does not finish.
        TestSession.waitUntil { TestSession.lastToast() == "内容包含违规词，请修改后重新提交。" }
        assertFalse(publish.isFinishing)

        // Deleting the last 3 characters removes " 赌博" and leaves 本命盘里的上升.
        input.text!!.delete(input.length() - 3, input.length())
        TestSession.waitUntil { publish.binding!!.title.tvRight.isEnabled }
        // Past the button's 800 ms guard against double taps.
        TestSession.idle(900)
        publish.binding!!.title.tvRight.performClick()

        TestSession.waitUntil { publish.isFinishing }
        // single fails if this user stored zero articles or several, so the rejected attempt must
        // not have been saved.
        val stored = ContentTestKit.backendRows("articles").single { it.optLong("userId") == me }
        assertTrue(stored.getString("content").contains("本命盘里的上升"))
        // The stored topic name is compared after removing # and the surrounding spaces, so a
        // stored "#name " equals name.
        assertEquals(RISING_TOPIC, stored.getJSONArray("subjectTalks").getJSONObject(0).getString("talkName").replace("#", "").trim())
    }

    /**
     * subjectTalkId is compared as a string with MERCURY_TOPIC_ID.
     */
    private fun followed(me: Long) = ContentTestKit.backendRows("topicFollows")
        .any { it.getString("subjectTalkId") == MERCURY_TOPIC_ID && it.getLong("userId") == me }
}
