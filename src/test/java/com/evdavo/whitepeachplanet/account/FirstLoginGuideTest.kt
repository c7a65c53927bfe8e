package com.evdavo.whitepeachplanet.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.LoginGuideActivity
import com.evdavo.whitepeachplanet.activity.SelectiveInterestActivity
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.ui.dialog.AddressPickerDialog
import com.evdavo.whitepeachplanet.ui.dialog.SolarAndLunarPickerDialog
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView
import com.evdavo.whitepeachplanet.ui.widget.GenderSelectView
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The first-login guide, page by page; completing it saves the user's own birth record and
 * the profile typed on it, which ends the first login.
 */
@RunWith(AppTestRunner::class)
class FirstLoginGuideTest {
    private lateinit var guide: LoginGuideActivity

    private fun page(index: Int): View = TestSession.waitFor {
        guide.binding!!.rvLoginGuide.findViewHolderForAdapterPosition(index)?.itemView
    }

    private fun next() {
        TestSession.waitUntil { guide.binding!!.ivNext.isEnabled }
        guide.binding!!.ivNext.performClick()
        TestSession.idle(500)
    }

    /** Taps a place row and confirms the picker's first area (the screen reuses one picker). */
    private fun pickPlace(row: View) {
        row.performClick()
        val picker = TestSession.waitFor { (ShadowDialog.getLatestDialog() as? AddressPickerDialog)?.takeIf { it.isShowing } }
        picker.binding.tvPickerSure.performClick()
        // Past the app's 800 ms guard against double taps, so the reused picker's button takes the
        // next tap.
        TestSession.idle(900)
    }

    @Test
    fun completingTheGuideSavesTheBirthRecordAndTheProfile() {
        TestSession.login()
        guide = Robolectric.buildActivity(LoginGuideActivity::class.java).setup().visible().get()

        // Gender, name and birthday.
        var p = page(0)
        p.findViewById<GenderSelectView>(R.id.d4).mBinding!!.viewMale.performClick()
        p.findViewById<DocumentInfoItemView>(R.id.j4).mBinding!!.etInfoName.setText("桃小白")
        TestSession.idle(700)
        p.findViewById<View>(R.id.V3).performClick()
        TestSession.waitFor { ShadowDialog.getLatestDialog() as? SolarAndLunarPickerDialog }.binding.tvPickerSure.performClick()
        next()

        // Birthplace and where the user lives now.
        p = page(1)
        pickPlace(p.findViewById(R.id.W3))
        pickPlace(p.findViewById(R.id.l4))
        next()

        // The nickname typed over the account's; the avatar from the system picker.
        p = page(2)
        p.findViewById<DocumentInfoItemView>(R.id.k4).mBinding!!.etInfoName.setText("白桃星人")
        TestSession.idle(700)
        shadowOf(guide.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        p.findViewById<View>(R.id.n0).performClick()
        val pick = TestSession.waitFor { shadowOf(guide).nextStartedActivityForResult }
        val image = File(guide.cacheDir, "avatar.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(guide).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        TestSession.waitUntil { guide.binding!!.ivComplete.isEnabled }
        // The picker's intent is listed among the started activities too; only what the tap starts counts.
        shadowOf(guide).clearNextStartedActivities()
        guide.binding!!.ivComplete.performClick()

        val nextScreen = TestSession.waitFor { shadowOf(guide).nextStartedActivity }
        assertEquals(SelectiveInterestActivity::class.java.name, nextScreen.component?.className)
        assertEquals("成功", TestSession.lastToast())
        val records = runBlocking {
            API.service.listRecords(BaseViewModel.mapToRequestBody(mapOf("current" to 1, "size" to 20)))
        }.data
        assertEquals("桃小白", records.self?.name)
        assertTrue(records.self?.birth?.date.orEmpty().isNotEmpty())
        val login = runBlocking { ApiRepository.fetchUserLogin() }.data
        val profile = login.userInfo!!
        assertEquals("白桃星人", profile.nickname)
        assertEquals(GenderEnums.MALE.value, profile.sex)
        assertEquals(records.self?.birth?.date + ":00", profile.birthday)
        assertTrue(profile.avatar.orEmpty().startsWith("http"))
        assertFalse(login.firstLogin)
    }
}
