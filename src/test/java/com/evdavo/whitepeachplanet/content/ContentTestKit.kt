package com.evdavo.whitepeachplanet.content

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.PublishDynamicActivity
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.PublishRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.RecordVoiceFragment
import com.evdavo.whitepeachplanet.view.RecordVoiceView
import com.evdavo.whitepeachplanet.view.publish.PublishContentView
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test helpers for the content tests: seed facts, hosting a page, reading lists and the backend. */
object ContentTestKit {
    /** Seed articles (stubs/backend/seed.json). */
    const val MERCURY_ID = "20001" // long article by 每日星象君, topic 水逆生存指南, fit for teen mode
    const val MERCURY_TITLE = "本周水星逆行要注意什么"
    const val RISING_ID = "20002" // dynamic by 星语老师, topic 上升星座
    const val RISING_TITLE = "如何读懂你的上升星座"
    const val MOON_ID = "20003" // long article by 月亮湾, topic 恋爱日记
    const val MOON_TITLE = "月亮落在水象星座的人"
    const val MERCURY_TOPIC_ID = "41001"
    const val MERCURY_TOPIC = "水逆生存指南"
    const val RISING_TOPIC_ID = "41002"
    const val RISING_TOPIC = "上升星座"
    const val MOON_AUTHOR = 10005L
    const val TAROT_ASTROLOGER = 10002L

    fun seedPhone(userId: Long) = "1380000000" + (userId - 10000)

    /**
     * Records a voice clip as a user does: taps [voiceButton] on [page], taps the recorder to
     * start, and again after [heldMs] to stop if it has not stopped by itself, until [content] shows a clip.
     */
    fun recordVoiceClip(page: FragmentActivity, voiceButton: View, content: PublishContentView, heldMs: Long = 2_500) {
        shadowOf(page.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        TestSession.idle(600)
        voiceButton.performClick()
        val recorder = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<RecordVoiceFragment>().firstOrNull()?.binding }.recordVoiceView
        TestSession.idle(600)
        recorder.performClick()
        TestSession.idle(heldMs)
        if (recorder.getState() == RecordVoiceView.STATE_RECORDING) recorder.performClick()
        TestSession.waitUntil { content.mBinding.groupVoice.visibility == View.VISIBLE }
    }

    /** The publish page for a dynamic, with [topic] as its default topic. */
    fun publishPage(topic: String? = null): PublishDynamicActivity {
        val intent = PublishDynamicActivity.createIntent(ApplicationProvider.getApplicationContext(),
            ArticleTypeEnum.APP_SHORT_ARTICLE.type, PublishArticleTypeEnum.NORMAL_TEXT.type, defaultTopic = topic)
        return Robolectric.buildActivity(PublishDynamicActivity::class.java, intent).setup().visible().get()
    }

    /** Picks [picked] on [page] as a user does: its picture button, the sheet's album row, and the album's answer. */
    fun pickFromAlbum(page: PublishDynamicActivity, vararg picked: Uri) {
        shadowOf(page.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        Thread.sleep(600)
        page.binding!!.llCommont.ivImage.performClick()
        val sheet = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        row(sheet.findViewById(R.id.ye), 1).performClick()
        val pick = TestSession.waitFor { shadowOf(page).nextStartedActivityForResult }
        val answer = Intent().setData(picked[0])
        if (picked.size > 1) answer.clipData = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, answer)
    }

    /** Shows [fragment] alone in a plain page of the app. */
    fun <F : Fragment> host(fragment: F): F {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FragmentWithActivity::class.java)
            .putExtra(FragmentWithActivity.FRAGMENT_TYPE_KEY, -1)
        val page = Robolectric.buildActivity(FragmentWithActivity::class.java, intent).setup().visible().get()
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The titles of the articles a list shows, once it shows any. */
    fun titles(list: () -> List<ArticleResponse.Article>?): List<String> =
        TestSession.waitFor { list()?.takeIf { it.isNotEmpty() }?.map { it.title } }

    /** The item view at [position] of a list on screen, once the list shows it. */
    fun row(list: RecyclerView, position: Int): View {
        TestSession.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first view of type [T] under [root]. */
    inline fun <reified T : View> find(root: View): T? = find(root, T::class.java)

    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Whether some shown text under [root] is [text]. */
    fun shows(root: View, text: String): Boolean {
        if (root.visibility != View.VISIBLE) return false
        if (root is TextView && root.text.toString() == text) return true
        return root is ViewGroup && (0 until root.childCount).any { shows(root.getChildAt(it), text) }
    }

    /** Calls the app's own service as the logged-in user (set-up steps other tests cover). */
    fun <T> call(request: suspend () -> BaseGenericResponse<T>): T? = runBlocking {
        val response = request()
        check(response.success) { "request failed: ${response.code} ${response.msg}" }
        response.data
    }

    /** Publishes a post as the logged-in user (kind 1 long article, 2 dynamic) with [tags]; returns its id. */
    fun publish(title: String, content: String, kind: Int, price: Double = 0.0, tags: List<String> = emptyList()): String {
        val request = PublishRequest().apply {
            this.title = title
            this.content = content
            customTags = tags
            shortOrLongArticle = kind
            userId = LoginUtils.getUserId().toLong()
            nickname = LoginUtils.getNickname()
        }
        val response = API.service.createContent(request).execute().body()!!
        check(response.success) { "publish failed: ${response.msg}" }
        if (price > 0) backendSet("articles", response.data.id, "price", price)
        return response.data.id
    }

    /** Sets a field of a backend row (for a state no screen of the app sets). */
    fun backendSet(table: String, id: String, key: String, value: Number) {
        val store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader())
        synchronized(store.getField("LOCK").get(null)) {
            val row = store.getMethod("get", String::class.java, Any::class.java).invoke(null, table, id)
            row!!.javaClass.getMethod("addProperty", String::class.java, Number::class.java).invoke(row, key, value)
        }
    }

    fun follow(userId: Long) = call { API.service.follow(BaseViewModel.mapToRequestBody(mapOf("userId" to userId))) }

    /** The rows of a backend table (read like TestSession reads SMS codes). */
    fun backendRows(table: String): List<JSONObject> {
        val store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader())
        synchronized(store.getField("LOCK").get(null)) {
            val rows = store.getMethod("rows", String::class.java).invoke(null, table) as List<*>
            return rows.map { JSONObject(it.toString()) }
        }
    }
}
