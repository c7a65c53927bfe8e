package com.evdavo.whitepeachplanet.profile

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.EditIDActivity
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.IntroductionActivity
import com.evdavo.whitepeachplanet.activity.SettingActivity
import com.evdavo.whitepeachplanet.astrology.AstrologyTestKit
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.content.ContentTestKit
import com.evdavo.whitepeachplanet.fragment.UserInfoFragment
import com.evdavo.whitepeachplanet.TestSession.lastToast
import com.evdavo.whitepeachplanet.profile.ProfileTestKit.viaScreen
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** My profile page edits the nickname through the nickname screen and the avatar from the camera or the gallery; a bad nickname is refused; a birth place is turned on the place wheels; my own page edits the introduction and its voice clip, and picks a recommended tag, which is saved and shown. */
@RunWith(AppTestRunner::class)
class EditProfileTest {
    @Test
    fun aNewNicknameIsSavedAndShown() {
        val (page, info) = myProfilePage()
        val b = info.binding!!

        b.llName.performClick()
        viaScreen(page, EditIDActivity::class.java) {
            it.binding!!.input.setText("星河漫游")
            it.titleBar!!.rightTextView.performClick()
        }

        TestSession.waitUntil { b.tvName.text.toString() == "星河漫游" }
        assertEquals("星河漫游", LoginUtils.getNickname())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoTakenOrPickedOnThePhoneBecomesMyAvatar() {
        val (page, info) = myProfilePage()
        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        fun square(color: Int) = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

        // 拍照: the camera app hands back its shot.
        assertEquals(Color.RED, newAvatar(page, info, 0) { Intent().putExtra("data", square(Color.RED)) })
        // 从相册中选择: the gallery hands back a picture the phone's media store holds.
        val held = page.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "sky.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        page.contentResolver.openOutputStream(held)!!.use { square(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(Color.BLUE, newAvatar(page, info, 1) { Intent().setData(held) })
    }

    /** Signs a new user in and opens 编辑资料 (my profile page) once it shows the nickname. */
    private fun myProfilePage(): Pair<FragmentWithActivity, UserInfoFragment> {
        TestSession.login()
        val intent = Intent(ApplicationProvider.getApplicationContext(), FragmentWithActivity::class.java)
            .putExtra(FragmentWithActivity.FRAGMENT_TYPE_KEY, FragmentWithActivity.userInfoType)
        val page = Robolectric.buildActivity(FragmentWithActivity::class.java, intent).setup().visible().get()
        val info = page.supportFragmentManager.findFragmentByTag("UserInfoFragment") as UserInfoFragment
        TestSession.waitUntil { info.binding!!.tvName.text.isNotEmpty() }
        return page to info
    }

    @Test
    fun aBirthPlaceTurnedOnTheWheelsIsSavedAndShown() {
        val b = myProfilePage().second.binding!!
        b.llAddress.performClick()
        val sheet = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.zd) != null } }
        val wheels = sheet.findViewById<LinkageWheelLayout>(R.id.zd)
        // The wheels open on 北京市 › 市辖区 › 东城区; turned to 广东省 › 深圳市 › 南山区.
        TestSession.waitUntil { wheels.thirdWheelView.currentItem?.toString() == "东城区" }
        AstrologyTestKit.turnWheel(wheels.firstWheelView, 4)
        AstrologyTestKit.turnWheel(wheels.secondWheelView, 1)
        AstrologyTestKit.turnWheel(wheels.thirdWheelView, 1)
        AstrologyTestKit.clickText(sheet.window!!.decorView, "确定")

        TestSession.waitUntil { b.tvAddress.text.toString() == "广东省 深圳市 南山区" }
        TestSession.waitUntil { ProfileTestKit.rows("users").map(::JSONObject).any { it.optString("birthProvince") == "广东省" && it.optString("birthCity") == "深圳市" && it.optString("birthArea") == "南山区" } }
    }

    @Test
    fun aBirthdayPickedOnTheLunarWheelsIsSavedAsThatDay() {
        val b = myProfilePage().second.binding!!
        b.llBirthday.performClick()
        val picker = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.ds) != null } }
        val root = picker.window!!.decorView
        AstrologyTestKit.clickText(root, "农历")
        // The wheels open on 2000-07-01 12:00, lunar 2000's fifth month, day 30; the year turned to
        // 2001 puts them on its first month's first day, 2001-01-24.
        AstrologyTestKit.layout(root)
        AstrologyTestKit.turnWheel(picker.findViewById(R.id.ds), 1)
        AstrologyTestKit.clickText(root, "确定")

        TestSession.waitUntil { b.tvTime.text.toString() == "公历: 2001-01-24 12:00" }
        TestSession.waitUntil { ProfileTestKit.rows("users").map(::JSONObject).any { it.optString("birthday") == "2001-01-24 12:00:00" } }
    }

    /** Taps 头像 and the sheet's row [option] (拍照, 从相册中选择), answers the camera or gallery, and gives the colour of the avatar my record then names. */
    private fun newAvatar(page: Activity, info: UserInfoFragment, option: Int, answer: () -> Intent): Int {
        val before = info.avatarUrl
        TestSession.idle(900)
        info.binding!!.llHead.performClick()
        val sheet = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.ye) != null } }
        ContentTestKit.row(sheet.findViewById(R.id.ye), option).performClick()
        val asked = TestSession.waitFor { shadowOf(page).nextStartedActivityForResult }
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, answer())
        val url = TestSession.waitFor { info.avatarUrl.takeIf { it != before && ProfileTestKit.rows("users").any { row -> it in row } } }
        val p = URL(url).openStream().use { BitmapFactory.decodeStream(it) }.getPixel(4, 4)
        return Color.rgb(Color.red(p) / 128 * 255, Color.green(p) / 128 * 255, Color.blue(p) / 128 * 255)
    }

    @Test
    fun aNicknameOutsideTheAllowedCharactersIsRefused() {
        TestSession.login()
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditIDActivity::class.java)
            .putExtra("code", EditIDActivity.nicknameCode).putExtra("text", "旧昵称")
        val screen = Robolectric.buildActivity(EditIDActivity::class.java, intent).setup().visible().get()

        screen.binding!!.input.setText("星河 漫游!")
        screen.titleBar!!.rightTextView.performClick()
        TestSession.idle(300)

        assertEquals("昵称格式不正确", lastToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun anIntroductionWrittenFromMyOwnPageIsSavedAndShown() {
        TestSession.login()
        val from = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        AstrologerActivity.start(from, LoginUtils.getUserId(), true)
        val page = Robolectric.buildActivity(AstrologerActivity::class.java, TestSession.waitFor { shadowOf(from).nextStartedActivity })
            .setup().visible().get()
        val main = page.binding!!.incMain
        TestSession.waitUntil { main.tvNickName.text.isNotEmpty() }

        main.ivEdit.performClick()
        val editor = Robolectric.buildActivity(IntroductionActivity::class.java, TestSession.waitFor { shadowOf(page).nextStartedActivity })
            .setup().visible().get()
        editor.binding!!.etRich.setText("喜欢看星星，也爱听故事。")
        TestSession.waitUntil { editor.binding!!.rvRecommendTag.adapter!!.itemCount > 0 }
        AstrologyTestKit.clickText(editor.binding!!.rvRecommendTag, "温柔")
        TestSession.idle(300)
        AstrologyTestKit.viewWithText(editor.binding!!.rvCustomeTag, "温柔") // picked, among my tags
        // A voice clip recorded from the editor's voice button.
        ContentTestKit.recordVoiceClip(editor, editor.binding!!.ivVoice, editor.binding!!.publishContent)
        editor.titleBar!!.rightTextView.performClick()

        TestSession.waitUntil { editor.isFinishing }
        TestSession.waitUntil { main.tvIntroduce.text.toString() == "喜欢看星星，也爱听故事。" }
        assertTrue(ProfileTestKit.rows("users").any { "喜欢看星星，也爱听故事。" in it && "upload/voice/" in it && "\"sysTags\":[\"温柔\"]" in it })
        AstrologyTestKit.viewWithText(main.rcIcon, "温柔") // the picked tag, on my own page

        // Opened again, the editor holds the saved clip: after a too-short recording (录音时间太短) a finger on its row
        // still plays it, and a second save keeps it.
        val saved = JSONObject(ProfileTestKit.rows("users").single { "upload/voice/" in it }).getJSONObject("audio")
        main.ivEdit.performClick()
        val again = Robolectric.buildActivity(IntroductionActivity::class.java, TestSession.waitFor { shadowOf(page).nextStartedActivity })
            .setup().visible().get()
        val voice = again.binding!!.publishContent
        TestSession.waitUntil { voice.mBinding.groupVoice.isShown }
        ShadowChoreographer.setPaused(true) // frames follow the clock only, so the recorder's timer reads the second held
        ContentTestKit.recordVoiceClip(again, again.binding!!.ivVoice, voice, heldMs = 1_000)
        ShadowChoreographer.setPaused(false)
        assertEquals("录音时间太短", lastToast())
        ConsultTestKit.tapView(again.window.decorView, voice.mBinding.voicePlayerView)
        TestSession.waitUntil { voice.voicePlayControl.isPlaying() }
        again.binding!!.etRich.setText("喜欢看星星。")
        again.titleBar!!.rightTextView.performClick()
        TestSession.waitUntil { again.isFinishing }
        TestSession.waitUntil { main.tvIntroduce.text.toString() == "喜欢看星星。" }
        assertTrue(main.voicePlayerView.isShown) // the voice row, still on my own page
        val kept = JSONObject(ProfileTestKit.rows("users").single { "喜欢看星星。" in it }).getJSONObject("audio")
        assertTrue("upload/voice/" in kept.optString("url"))
        assertEquals(saved.getJSONObject("detailsInfo").getInt("duration"), kept.getJSONObject("detailsInfo").getInt("duration"))
    }
}
