package com.evdavo.whitepeachplanet.astrology

import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.Place
import com.evdavo.whitepeachplanet.model.event.EditNameEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.ui.activity.DocumentListActivity
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D1: a record is created from the list screen (name, gender, relation, birth time and places), listed and deleted. */
@RunWith(AppTestRunner::class)
class BirthRecordsTest {
    @Test
    fun aNewRecordIsListedUnderItsNameAndCanBeDeleted() {
        TestSession.login()
        val list = Robolectric.buildActivity(DocumentListActivity::class.java).setup().visible().get()
        val root = list.window.decorView

        Thread.sleep(600)
        list.binding!!.btnDocumentCreate.performClick()
        val create = Robolectric.buildActivity(DocumentCreateActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        val form = TestSession.waitFor { create.currentViewModel.formData.value }
        EventBus.getDefault().post(EditNameEvent("林小桃"))
        form.sex = 2
        form.relation = 1
        form.birth = Birth("1996-03-21 08:30", "GMT+8")
        form.birthPlace = Place(AstrologyTestKit.placeId())
        form.residencePlace = form.birthPlace
        create.currentViewModel.formData.postValue(form)
        TestSession.idle(200)
        Thread.sleep(600)
        create.binding!!.btnDocumentSave.performClick()
        TestSession.waitUntil { create.isFinishing }

        AstrologyTestKit.waitForText(root, "林小桃")

        list.titleBar!!.rightTextView.performClick()
        AstrologyTestKit.layout(root)
        Thread.sleep(600)
        list.binding!!.rvDocument.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.G).performClick()
        Thread.sleep(600)
        list.binding!!.btnDocumentDelete.performClick()
        val confirm = ShadowDialog.getLatestDialog() as CommonDialog
        Thread.sleep(600)
        confirm.binding.tvDialogOk.performClick()
        TestSession.waitUntil { !AstrologyTestKit.texts(root).contains("林小桃") }
        assertFalse(AstrologyTestKit.backendRows("records").any { it.optString("name") == "林小桃" })
    }

    @Test
    fun aRecordWithoutNameOrBirthTimeIsRefused() {
        TestSession.login()
        val list = Robolectric.buildActivity(DocumentListActivity::class.java).setup().visible().get()
        Thread.sleep(600)
        list.binding!!.btnDocumentCreate.performClick()
        val create = Robolectric.buildActivity(DocumentCreateActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        val form = TestSession.waitFor { create.currentViewModel.formData.value }
        val before = AstrologyTestKit.backendRows("records").size

        Thread.sleep(600)
        create.binding!!.btnDocumentSave.performClick()
        TestSession.idle(200)
        assertEquals("请输入姓名", TestSession.lastToast())

        EventBus.getDefault().post(EditNameEvent("无生辰"))
        form.sex = 1
        create.currentViewModel.formData.postValue(form)
        TestSession.idle(200)
        Thread.sleep(600)
        create.binding!!.btnDocumentSave.performClick()
        TestSession.idle(200)
        assertEquals("请选择出生时间", TestSession.lastToast())
        assertFalse(create.isFinishing)
        assertEquals(before, AstrologyTestKit.backendRows("records").size)
    }
}
