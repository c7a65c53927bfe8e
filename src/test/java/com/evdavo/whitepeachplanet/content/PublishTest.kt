/*
 * Each test opens the publish page through ContentTestKit.publishPage and types text. It may add
 * pictures, a voice clip or a group, then taps the title bar's right button and checks the
 * outcome. The page finishing means the post was sent, while a toast names an upload that failed.
 * Stored posts are read back from the backend's articles rows through mine. The single() checks
 * built on mine hold only when the logged-in user had no earlier posts.
 */
package com.evdavo.whitepeachplanet.content

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.PublishDynamicActivity
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.dialog.TeamSelectDialog
import com.evdavo.whitepeachplanet.fragment.MainRecommendFragment
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

/**
 * A dynamic written on the publish page, with its topic and a picture, is published and shows in the feed; one with
 * a voice clip recorded on the page is published; one is
 * published into a group picked on the page; a blank one is not.
 */
@RunWith(AppTestRunner::class)
class PublishTest {
    /**
     * All articles rows whose userId equals me; optLong gives 0 for a row without userId, so such
     * rows are left out unless me is 0.
     */
    private fun mine(me: Long): List<JSONObject> = ContentTestKit.backendRows("articles").filter { it.optLong("userId") == me }

    @Test
    fun aDynamicWithAPictureIsPublishedUnderItsTopicAndShowsInTheFeed() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        // The page opens under the topic 恋爱日记, and the stored row must carry that topic in
        // subjectTalks.
        val page = ContentTestKit.publishPage("恋爱日记")
        page.binding!!.input.append("备份好文件再出门")
        sendWithPictures(page, picture(page, "sky.png"))

        TestSession.waitUntil { page.isFinishing }
        val stored = mine(me).single()
        assertTrue(stored.getString("content").contains("备份好文件再出门"))
        assertEquals(2, stored.getInt("shortOrLongArticle"))
        // The topic name may be stored with # marks and spaces around it, so both are stripped
        // before comparing.
        assertEquals("恋爱日记", stored.getJSONArray("subjectTalks").getJSONObject(0).getString("talkName").replace("#", "").trim())
        val feed = ContentTestKit.host(MainRecommendFragment())
        // The post is found in the feed by its backend id, not its position, and its one picture
        // must have a non-empty url after upload.
        val shown = TestSession.waitFor { feed.articleAdapter?.data?.firstOrNull { it.id == stored.getString("id") } }
        assertTrue(shown.images!!.single().url.isNotEmpty())
    }

    /** An 8×8 picture saved as [name] in [page]'s cache, as the album would hold it. */
    private fun picture(page: PublishDynamicActivity, name: String): File = File(page.cacheDir, name).apply {
        // Writes a real PNG so the page gets readable image data.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Picks [pictures] from the album on [page], waits until they are on the page, and taps 发布. */
    private fun sendWithPictures(page: PublishDynamicActivity, vararg pictures: File, beforeSending: () -> Unit = {}) {
        ContentTestKit.pickFromAlbum(page, *pictures.map { Uri.fromFile(it) }.toTypedArray())
        // Waits until as many picture slots have a non-empty path as pictures were picked. Only
        // then does beforeSending run, followed by the tap, so every picture is already on the
        // page.
        TestSession.waitUntil { page.binding!!.publishContent.mPicture.count { !it.path.isNullOrEmpty() } == pictures.size }
        beforeSending()
        Thread.sleep(600)
        page.binding!!.title.tvRight.performClick()
    }

    @Test
    fun aDynamicSentAfterOneThatFailedCarriesOnlyItsOwnPicture() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val failed = ContentTestKit.publishPage(null)
        failed.binding!!.input.append("刚拍的晚霞")
        val gone = picture(failed, "gone.png")
        // gone.png is deleted after it is on the page but before sending, so its upload fails and
        // the page shows 图片上传失败 instead of finishing.
        sendWithPictures(failed, gone, picture(failed, "kept.png")) { gone.delete() }
        TestSession.waitUntil { TestSession.lastToast() == "图片上传失败" }

        // A new page for the second dynamic; the stored post must hold only moon.png, with nothing
        // left over from the failed send.
        val page = ContentTestKit.publishPage(null)
        page.binding!!.input.append("今天的月亮")
        sendWithPictures(page, picture(page, "moon.png"))

        TestSession.waitUntil { page.isFinishing }
        // single also checks that the failed send stored no post.
        assertEquals(1, mine(me).single().getJSONArray("images").length())
    }

    @Test
    fun aDynamicWithAVoiceClipRecordedOnThePageIsPublished() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val page = ContentTestKit.publishPage(null)
        page.binding!!.input.append("今晚的月亮很圆")
        // recordVoiceClip records through the page's voice button into publishContent; the stored
        // audio url must contain upload/voice/.
        ContentTestKit.recordVoiceClip(page, page.binding!!.llCommont.ivVoice, page.binding!!.publishContent)
        Thread.sleep(600)
        page.binding!!.title.tvRight.performClick()

        TestSession.waitUntil { page.isFinishing }
        assertTrue("upload/voice/" in mine(me).single().getJSONObject("audio").getString("url"))
    }

    @Test
    fun aDynamicWhoseVoiceClipIsGoneFromThePhoneSaysItsVoiceFailedToUpload() {
        TestSession.login()
        val page = ContentTestKit.publishPage(null)
        page.binding!!.input.append("今晚的月亮很圆")
        ContentTestKit.recordVoiceClip(page, page.binding!!.llCommont.ivVoice, page.binding!!.publishContent)
        // The recorded file is deleted before sending, so the voice upload fails and the page
        // toasts 音频上传失败.
        File(page.binding!!.publishContent.getUploadEntity().voicePath!!).delete()
        Thread.sleep(600)
        page.binding!!.title.tvRight.performClick()

        TestSession.waitUntil { TestSession.lastToast() == "音频上传失败" }
    }

    @Test
    fun aPageTurnedBeforeAnyVoiceIsRecordedShowsNoVoiceClip() {
        TestSession.login()
        val intent = PublishDynamicActivity.createIntent(ApplicationProvider.getApplicationContext(),
            ArticleTypeEnum.APP_SHORT_ARTICLE.type, PublishArticleTypeEnum.NORMAL_TEXT.type)
        val controller = Robolectric.buildActivity(PublishDynamicActivity::class.java, intent).setup().visible()
        // recreate rebuilds the activity while no voice has been recorded, and the voice group
        // must then stay hidden.
        controller.recreate()

        TestSession.idle(600)
        assertTrue(controller.get().binding!!.publishContent.mBinding.groupVoice.visibility != View.VISIBLE)
    }

    @Test
    fun aBlankDynamicIsNotPublished() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val page = ContentTestKit.publishPage(null)
        // Text of only spaces counts as blank, so the page must stay open after the tap and no row
        // may be stored.
        page.binding!!.input.setText("   ")
        Thread.sleep(600)
        page.binding!!.title.tvRight.performClick()

        // After a 500 ms idle, neither a finished page nor a stored row may appear.
        TestSession.idle(500)
        assertFalse(page.isFinishing)
        assertTrue(mine(me).isEmpty())
    }

    @Test
    fun aDynamicIsPublishedIntoAGroupPickedOnThePage() {
        TestSession.login(ContentTestKit.seedPhone(ContentTestKit.MOON_AUTHOR)) // 月亮湾 is a member of 星座情感树洞 (30003) only
        val page = ContentTestKit.publishPage(null)
        page.binding!!.input.append("树洞里说说今天的月亮")
        Thread.sleep(600)
        page.binding!!.llGroup.performClick()
        val picker = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<TeamSelectDialog>().firstOrNull() }
        // The picker must list exactly this user's one group, 星座情感树洞.
        TestSession.waitUntil { picker.adapter?.data?.map { it.name } == listOf("星座情感树洞") }
        Thread.sleep(600)
        ContentTestKit.row(ContentTestKit.find<RecyclerView>(picker.requireView())!!, 0).performClick()
        TestSession.waitUntil { page.binding!!.tvGroup.text.toString() == "星座情感树洞" }
        Thread.sleep(600)
        page.binding!!.title.tvRight.performClick()

        TestSession.waitUntil { page.isFinishing }
        // The row is matched by its content rather than through mine, because this seeded user may
        // already have posts.
        val stored = ContentTestKit.backendRows("articles").single { it.optString("content").contains("树洞里说说今天的月亮") }
        assertEquals("30003", stored.getString("teamId"))
    }
}
