package com.evdavo.whitepeachplanet.content

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.VideoPlayActivity
import com.evdavo.whitepeachplanet.fragment.MainRecommendFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.PublishRequest
import com.evdavo.whitepeachplanet.model.entity.Video
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** B7: a video post plays on its own page, with its text and counts, and opens its comments; its like icon likes it. */
@RunWith(AppTestRunner::class)
class VideoPostTest {
    private val video = Video(coverUrl = "https://img.example/cover.jpg", url = "https://video.example/sky.mp4", fileType = Video.FILE_TYPE_VIDEO, width = 720, height = 1280)

    /** Signs a new user in and publishes a video post of theirs; returns its id. */
    private fun videoPost(): String {
        TestSession.login()
        val request = PublishRequest().apply {
            content = "今晚的猎户座"
            this.video = this@VideoPostTest.video
            shortOrLongArticle = 2
            userId = LoginUtils.getUserId().toLong()
        }
        return API.service.createContent(request).execute().body()!!.data.id
    }

    @Test
    fun aVideoPostShowsItsTextAndOpensItsComments() {
        val id = videoPost()

        val intent = VideoPlayActivity.createIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(id, video = video))
        val page = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().visible().get()

        TestSession.waitUntil { page.article?.id == id }
        TestSession.waitUntil { page.videoBinding!!.tvNameContent.text.toString().contains("今晚的猎户座") }
        assertEquals("0", page.videoBinding!!.tvCommentIcon.text.toString())

        Thread.sleep(600)
        page.videoBinding!!.ivCommentIcon.performClick()
        TestSession.waitUntil { page.videoBinding!!.viewCoverMain.visibility == View.VISIBLE }
    }

    @Test
    fun aVideoPostOpenedFromTheFeedIsLikedByItsIcon() {
        val id = videoPost()
        val me = LoginUtils.getUserId().toLong()
        val feed = ContentTestKit.host(MainRecommendFragment())
        // Newest first; a post published in the same second by another test may stand before it.
        val at = TestSession.waitFor { feed.articleAdapter?.data?.indexOfFirst { it.id == id }?.takeIf { it >= 0 } }

        Thread.sleep(600)
        ContentTestKit.row(feed.binding!!.recyclerview, at).findViewById<View>(R.id.g8).performClick() // the cover
        val opened = TestSession.waitFor { shadowOf(feed.requireActivity()).nextStartedActivity?.takeIf { it.component?.className == VideoPlayActivity::class.java.name } }
        val page = Robolectric.buildActivity(VideoPlayActivity::class.java, opened).setup().visible().get()
        TestSession.waitUntil { page.article?.id == id }

        Thread.sleep(600)
        page.videoBinding!!.ivLikeIcon.performClick()
        TestSession.waitUntil { page.videoBinding!!.tvLikeIcon.text.toString() == "1" }
        assertTrue(ContentTestKit.backendRows("likes").any { it.getString("keyId") == id && it.getLong("userId") == me })
    }
}
