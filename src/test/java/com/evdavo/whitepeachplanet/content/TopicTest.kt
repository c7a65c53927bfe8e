package com.evdavo.whitepeachplanet.content

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.TopicDetailActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TITLE
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TOPIC
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TOPIC_ID
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** B14: a topic page shows the topic and its posts, and follows or unfollows it. */
@RunWith(AppTestRunner::class)
class TopicTest {
    @Test
    fun aTopicShowsItsPostsAndIsFollowedAndUnfollowed() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val intent = Intent(ApplicationProvider.getApplicationContext(), TopicDetailActivity::class.java)
            .putExtra(TopicDetailActivity.EXTRA_TOPIC_KEY, MERCURY_TOPIC_ID)
        val page = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().visible().get()

        TestSession.waitUntil { page.binding?.titleDescribeTv?.text.toString() == "#$MERCURY_TOPIC" }
        val newest = TestSession.waitFor { page.fragments.firstOrNull() }
        assertEquals(listOf(MERCURY_TITLE), ContentTestKit.titles { newest.adapter?.data })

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

    private fun followed(me: Long) = ContentTestKit.backendRows("topicFollows")
        .any { it.getString("subjectTalkId") == MERCURY_TOPIC_ID && it.getLong("userId") == me }
}
