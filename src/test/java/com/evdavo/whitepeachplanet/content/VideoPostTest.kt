package com.evdavo.whitepeachplanet.content

import android.app.Service
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.VideoPlayActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.fragment.MainRecommendFragment
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.Video
import com.evdavo.whitepeachplanet.service.PublishTaskService
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A video picked on 发布动态 is compressed, uploaded and published with its url and duration.
 * A video post plays on its own page, with its text and counts, and opens its comments; its like icon likes it.
 */
@RunWith(AppTestRunner::class)
class VideoPostTest {
    /**
     * Signs a new user in and publishes a video post from 发布动态: a one-second clip made by ffmpeg, picked from the
     * album, with its words, sent by a finger on 发布; returns the post once it is stored with its video.
     */
    private fun videoPost(): JSONObject {
        val publish = sentVideoPost()
        val me = LoginUtils.getUserId().toLong()
        Robolectric.buildService(PublishTaskService::class.java, publish).create().startCommand(0, 1)
        val stored = TestSession.waitFor { ContentTestKit.backendRows("articles").firstOrNull { it.optLong("userId") == me && it.has("video") } }
        assertTrue(stored.getString("content").contains("今晚的猎户座"))
        assertTrue(stored.getJSONObject("video").getString("url").endsWith(".mp4"))
        assertEquals(1, stored.getJSONObject("video").getJSONObject("detailsInfo").getInt("duration"))
        return stored
    }

    /** Signs a new user in and sends a video post with [words] from 发布动态; returns the start of the upload service it asks for. */
    private fun sentVideoPost(words: String = "今晚的猎户座"): Intent {
        TestSession.login()
        val page = ContentTestKit.publishPage()
        page.binding!!.input.append(words)
        val clip = File(page.cacheDir, "sky.mp4")
        ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5", "-pix_fmt", "yuv420p", clip.path)
            .start().waitFor()
        val picked = page.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, clip.path)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        })
        ContentTestKit.pickFromAlbum(page, picked!!)
        TestSession.waitUntil { page.binding!!.publishContent.hasVideo() }
        ConsultTestKit.tapWord(page.window.decorView, "发布")

        return TestSession.waitFor { shadowOf(page.application).nextStartedService }
    }

    @Test
    fun anUploadWhoseProcessDiesIsNotRestartedWithoutItsPost() {
        val publish = sentVideoPost()
        val answer = Robolectric.buildService(PublishTaskService::class.java, publish).create().get().onStartCommand(publish, 0, 1)
        // After the process dies, Android starts a service that answered START_STICKY again, with no intent.
        if (answer == Service.START_STICKY) (Robolectric.buildService(PublishTaskService::class.java).create().get() as Service).onStartCommand(null, 0, 2)
        TestSession.waitUntil { ContentTestKit.backendRows("articles").any { it.optLong("userId") == LoginUtils.getUserId().toLong() && it.has("video") } }
    }

    @Test
    fun aSecondVideoPostHandedToTheSameUploadServiceIsPublishedWithItsOwnWords() {
        val first = sentVideoPost("傍晚的木星")
        val second = sentVideoPost("黎明前的金星")
        fun stored(words: String) = ContentTestKit.backendRows("articles").any { it.optString("content").contains(words) && it.has("video") }
        val service = Robolectric.buildService(PublishTaskService::class.java, first).create().startCommand(0, 1)
        TestSession.waitUntil { stored("傍晚的木星") }
        service.withIntent(second).startCommand(0, 2)
        TestSession.waitUntil { stored("黎明前的金星") }
    }

    @Test
    fun aVideoPostShowsItsTextAndOpensItsComments() {
        val post = videoPost()
        val id = post.getString("id")
        val video = Video(url = post.getJSONObject("video").getString("url"), fileType = Video.FILE_TYPE_VIDEO)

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
        val id = videoPost().getString("id")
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
