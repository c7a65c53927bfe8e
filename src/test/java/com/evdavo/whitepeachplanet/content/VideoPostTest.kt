package com.evdavo.whitepeachplanet.content

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.VideoPlayActivity
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.PublishRequest
import com.evdavo.whitepeachplanet.model.entity.Video
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** B7: a video post plays on its own page, with its text and counts, and opens its comments. */
@RunWith(AppTestRunner::class)
class VideoPostTest {
    @Test
    fun aVideoPostShowsItsTextAndOpensItsComments() {
        TestSession.login()
        val video = Video(coverUrl = "https://img.example/cover.jpg", url = "https://video.example/sky.mp4", fileType = Video.FILE_TYPE_VIDEO, width = 720, height = 1280)
        val request = PublishRequest().apply {
            content = "今晚的猎户座"
            this.video = video
            shortOrLongArticle = 2
            userId = LoginUtils.getUserId().toLong()
        }
        val id = API.service.createContent(request).execute().body()!!.data.id

        val intent = VideoPlayActivity.createIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(id, video = video))
        val page = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().visible().get()

        TestSession.waitUntil { page.article?.id == id }
        TestSession.waitUntil { page.videoBinding!!.tvNameContent.text.toString().contains("今晚的猎户座") }
        assertEquals("0", page.videoBinding!!.tvCommentIcon.text.toString())

        Thread.sleep(600)
        page.videoBinding!!.ivCommentIcon.performClick()
        TestSession.waitUntil { page.videoBinding!!.viewCoverMain.visibility == View.VISIBLE }
    }
}
