/*
 * Creates a group through CreateGroupActivity against the test backend. The test sets the avatar
 * with pickAvatar and reaches EditIDActivity for the name and GroupTagActivity for a tag through
 * viaScreen. It then asks for an SMS code, reads back the code sent to the user's phone, ticks the
 * checkbox and submits. It checks the success text and a groups row whose name and headImage match
 * what the screen holds.
 */
package com.evdavo.whitepeachplanet.groups

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.CreateGroupActivity
import com.evdavo.whitepeachplanet.activity.EditIDActivity
import com.evdavo.whitepeachplanet.activity.GroupTagActivity
import com.evdavo.whitepeachplanet.groups.GroupTestKit.viaScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A group is created from its avatar (taken with the camera through the screen's picker), name, tags and the SMS code sent to the user. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateGroupTest {

    @Test
    fun theNewGroupIsCreatedAndAnnouncedUnderItsName() {
        // login returns the user, whose phone (required non-null here) is where the SMS code is
        // sent.
        val me = TestSession.login()
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java).setup().visible().get()
        val b = create.binding!!

        pickAvatar(create)
        b.llGroupName.performClick()
        viaScreen(create, EditIDActivity::class.java) {
            it.binding!!.input.setText("星空夜话")
            it.titleBar!!.rightTextView.performClick()
        }
        // The name must come back from EditIDActivity and show on the create screen.
        assertEquals("星空夜话", b.tvGroupName.text.toString())
        b.llTag.performClick()
        viaScreen(create, GroupTagActivity::class.java) {
            pickTag(it, 0)
            it.binding!!.title.tvRight.performClick()
        }
        b.tvSend.performClick()
        // The code is looked up by phone number, with a wait until one has been sent.
        b.etCode.setText(TestSession.waitFor { TestSession.smsCode(me.phone!!) })
        b.checkbox.isChecked = true
        b.tvNext.performClick()

        // llAll turning GONE marks the switch from the form to the success view.
        TestSession.waitUntil { b.llAll.visibility == View.GONE }
        assertEquals("星空夜话组创建成功", b.viewSuccess.tvGroup.text.toString())
        // The stored headImage must equal the avatarUrl that pickAvatar waited for.
        assertTrue(GroupTestKit.backendRows("groups").any { it.optString("name") == "星空夜话" && it.optString("headImage") == create.avatarUrl })
    }

    companion object {
        /** Takes the avatar with the phone's camera through the screen's picker (头像 › 拍照). */
        fun pickAvatar(create: CreateGroupActivity) {
            // The camera permission is granted before the sheet opens, as the test never answers a
            // permission prompt.
            shadowOf(create.application).grantPermissions(Manifest.permission.CAMERA)
            create.binding!!.llHead.performClick()
            val sheet = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            // The sheet's first row is tapped and is expected to start the camera for a result.
            GroupTestKit.row(sheet.findViewById(R.id.ye), 0).performClick()
            // The camera app writes its shot where the screen asks and answers OK.
            val shot = TestSession.waitFor { shadowOf(create).nextStartedActivityForResult }
            // The output Uri is read from the capture intent's EXTRA_OUTPUT, and an 8×8 red JPEG
            // at quality 90 is written there as the shot.
            create.contentResolver.openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!.use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // RESULT_OK with an empty Intent stands for a camera that returns its picture only
            // through the output Uri.
            shadowOf(create).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
            // The avatar counts as set once avatarUrl is non-empty.
            TestSession.waitUntil { create.avatarUrl.isNotEmpty() }
        }

        /** Taps the recommended tag at [position] once the list has arrived. */
        fun pickTag(tags: GroupTagActivity, position: Int) {
            val list = tags.binding!!.rvRecommend
            TestSession.waitUntil {
                // Each check measures and lays out the list at 1080×1920, so rows are bound and a
                // holder for the position can appear once the data arrives.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(position) != null
            }
            // The holder is looked up again after the wait, because the wait only returns whether
            // it existed.
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
    }
}
