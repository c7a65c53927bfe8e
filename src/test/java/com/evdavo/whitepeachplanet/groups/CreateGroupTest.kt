package com.evdavo.whitepeachplanet.groups

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.CreateGroupActivity
import com.evdavo.whitepeachplanet.activity.EditIDActivity
import com.evdavo.whitepeachplanet.activity.GroupTagActivity
import com.evdavo.whitepeachplanet.groups.GroupTestKit.viaScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** C4: a group is created from its avatar, name, tags and the SMS code sent to the user. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateGroupTest {

    @Test
    fun theNewGroupIsCreatedAndAnnouncedUnderItsName() {
        val me = TestSession.login()
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java).setup().visible().get()
        val b = create.binding!!

        uploadAvatar(create)
        b.llGroupName.performClick()
        viaScreen(create, EditIDActivity::class.java) {
            it.binding!!.input.setText("星空夜话")
            it.titleBar!!.rightTextView.performClick()
        }
        assertEquals("星空夜话", b.tvGroupName.text.toString())
        b.llTag.performClick()
        viaScreen(create, GroupTagActivity::class.java) {
            pickTag(it, 0)
            it.binding!!.title.tvRight.performClick()
        }
        b.tvSend.performClick()
        b.etCode.setText(TestSession.waitFor { TestSession.smsCode(me.phone!!) })
        b.checkbox.isChecked = true
        b.tvNext.performClick()

        TestSession.waitUntil { b.llAll.visibility == View.GONE }
        assertEquals("星空夜话组创建成功", b.viewSuccess.tvGroup.text.toString())
    }

    companion object {
        /** Uploads a small picture as the avatar through the screen's own upload. */
        fun uploadAvatar(create: CreateGroupActivity) {
            val file = File.createTempFile("avatar", ".png")
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            create.uploadImages(mutableListOf(file.path))
            TestSession.waitUntil { create.avatarUrl.isNotEmpty() }
        }

        /** Taps the recommended tag at [position] once the list has arrived. */
        fun pickTag(tags: GroupTagActivity, position: Int) {
            val list = tags.binding!!.rvRecommend
            TestSession.waitUntil {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(position) != null
            }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
    }
}
