/*
 * Drives the record list and the record form under Robolectric and checks both the list's texts
 * and the rows the backend holds. The first test enters two records through enter(), checks what
 * was stored for each, then deletes one through the list's selection mode and its confirm dialog.
 * enter() always follows one order: it opens the form from the list's create button, waits for the
 * form's data, then fills the name, relation, gender, birth time and both places, saves, and waits
 * for the form to finish. The other tests check that a lunar leap month still gives a birth time
 * once the year changes, and that a form without a name or a birth time is refused. Every test
 * logs in through TestSession before it builds a screen.
 */
package com.evdavo.whitepeachplanet.astrology

import android.app.Dialog
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import com.evdavo.whitepeachplanet.model.event.EditNameEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.ui.activity.DocumentListActivity
import com.evdavo.whitepeachplanet.ui.activity.EditNameActivity
import com.evdavo.whitepeachplanet.ui.dialog.AddressPickerDialog
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.dialog.SinglePickerDialog
import com.evdavo.whitepeachplanet.ui.dialog.SolarAndLunarPickerDialog
import com.drake.brv.utils.bindingAdapter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Records are entered through the form's rows (name, relation, gender, birth time and places), listed and deleted. */
@RunWith(AppTestRunner::class)
class BirthRecordsTest {
    @Test
    fun theOwnRecordIsListedWithTheOthersAndOneCanBeDeleted() {
        TestSession.login()
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window, so decorView holds views that the text searches below can find.
        val list = Robolectric.buildActivity(DocumentListActivity::class.java).setup().visible().get()
        val root = list.window.decorView

        // The user's own record: the relation wheel starts at 自己, the gender wheel at 男.
        enter(list, "韩子墨", 0, 0, listOf(0, 0, 0, 0, 0))
        // 自己 is taken now, so the relation wheel starts at 恋人; gender one on from 男 to 女,
        // birth time from the picker's 2000-07-01 12:00 to 2001-08-03 14:05.
        enter(list, "林小桃", 0, 1, listOf(1, 1, 2, 2, 5))

        // single fails the test if no row has this name or if more than one does, so a record
        // saved twice is caught here as well.
        val stored = AstrologyTestKit.backendRows("records").single { it.optString("name") == "林小桃" }
        // Each wheel moves by its number of steps from the picker's start: 2000+1=2001, month
        // 7+1=8, day 1+2=3, hour 12+2=14 and minute 0+5=05.
        assertEquals("2001-08-03 14:05", stored.getJSONObject("birth").getString("date"))
        // With a relation step of 0 on a wheel that starts at 恋人, the stored relation is LOVER,
        // and one gender step from 男 gives FEMALE.
        assertEquals(RelationEnums.LOVER.code(), stored.getInt("relation"))
        assertEquals(GenderEnums.FEMALE.code(), stored.getInt("sex"))
        // Neither place wheel is turned, so both places keep the picker's starting place, which is
        // the id that AstrologyTestKit.placeId() returns.
        assertEquals(AstrologyTestKit.placeId(), stored.getJSONObject("birthPlace").getInt("placeId"))
        assertEquals(AstrologyTestKit.placeId(), stored.getJSONObject("residencePlace").getInt("placeId"))
        // The first record used a relation step of 0 while 自己 was still free, so it is stored as
        // SELF.
        assertEquals(RelationEnums.SELF.code(), AstrologyTestKit.backendRows("records").single { it.optString("name") == "韩子墨" }.getInt("relation"))
        AstrologyTestKit.waitForText(root, "林小桃")
        AstrologyTestKit.waitForText(root, "韩子墨")

        // The right text of the title bar is tapped before a row can be picked for deletion, and
        // the window is laid out afterwards so that the RecyclerView has view holders to look up.
        list.titleBar!!.rightTextView.performClick()
        AstrologyTestKit.layout(root)
        Thread.sleep(600)
        // The row is found by its name rather than by a fixed position; if the name is missing,
        // indexOfFirst gives -1 and the !! on the view holder below fails.
        val row = list.binding!!.rvDocument.bindingAdapter.models!!.indexOfFirst { (it as DocumentEntityItem).name == "林小桃" }
        list.binding!!.rvDocument.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.G).performClick()
        Thread.sleep(600)
        list.binding!!.btnDocumentDelete.performClick()
        // The cast fails unless the newest dialog is the CommonDialog that the delete button
        // opened.
        val confirm = ShadowDialog.getLatestDialog() as CommonDialog
        Thread.sleep(600)
        confirm.binding.tvDialogOk.performClick()
        // The test polls until the name is gone from the screen and only then checks the backend;
        // the other record must still be shown, so only the selected row was deleted.
        TestSession.waitUntil { !AstrologyTestKit.texts(root).contains("林小桃") }
        assertFalse(AstrologyTestKit.backendRows("records").any { it.optString("name") == "林小桃" })
        assertTrue(AstrologyTestKit.texts(root).contains("韩子墨"))
    }

    /**
     * Enters a record through the form's rows: name, relation and gender (wheels turned [relation]
     * and [gender] items on), birth time (year to minute wheels turned by [time]), both places.
     */
    private fun enter(list: DocumentListActivity, name: String, relation: Int, gender: Int, time: List<Int>) {
        Thread.sleep(600)
        list.binding!!.btnDocumentCreate.performClick()
        // Robolectric does not launch a started activity by itself, so the form is built from the
        // intent the list started and keeps that intent's extras.
        val create = Robolectric.buildActivity(DocumentCreateActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        val form = create.window.decorView
        // The rows answer taps once the user's records (the rules for relation and gender) have arrived.
        TestSession.waitUntil { create.currentViewModel.documentList.value != null }

        AstrologyTestKit.clickText(form, "姓名")
        // waitFor polls until the form has started the name page after the tap on the 姓名 row.
        val editName = Robolectric.buildActivity(EditNameActivity::class.java, TestSession.waitFor { shadowOf(create).nextStartedActivity }).setup().visible().get()
        editName.binding!!.etDocumentInput.setText(name)
        Thread.sleep(600)
        editName.binding!!.btnDocumentSave.performClick()
        // The form shows the name only after the name page has saved it, so later steps wait for
        // it here.
        AstrologyTestKit.waitForText(form, name)

        Thread.sleep(600)
        create.binding!!.viewRelation.performClick()
        // latestDialog waits until a SinglePickerDialog is showing; pick then turns its wheel and
        // confirms it.
        pick(latestDialog<SinglePickerDialog<*>>().binding.wvWheel, relation)
        AstrologyTestKit.clickText(form, "性别")
        pick(latestDialog<SinglePickerDialog<*>>().binding.wvWheel, gender)

        AstrologyTestKit.clickText(form, "出生时间")
        val datePicker = latestDialog<SolarAndLunarPickerDialog>()
        // The ?. chain stays null until the picker's page and binding exist, and waitFor polls
        // until every link is set.
        val wheels = TestSession.waitFor { datePicker.solarPicker?.mBinding?.pickerTimeWheel }
        // zip stops at the shorter list, so a time list with fewer than five entries leaves the
        // later wheels where the picker set them.
        listOf(wheels.yearWheelView, wheels.monthWheelView, wheels.dayWheelView, wheels.hourWheelView, wheels.minuteWheelView)
            .zip(time).forEach { (wheel, steps) -> AstrologyTestKit.turnWheel(wheel, steps) }
        datePicker.binding!!.tvPickerSure.performClick()

        for (row in listOf("出生地点", "现居地点")) {
            AstrologyTestKit.clickText(form, row)
            // The place picker is confirmed without turning its wheel, so both rows get the place
            // it starts on.
            latestDialog<AddressPickerDialog>().binding.tvPickerSure.performClick()
            // Past the 800 ms guard against double taps: both rows reuse one picker.
            TestSession.idle(900)
        }
        create.binding!!.btnDocumentSave.performClick()
        // If the form refuses to save, for example by showing a toast, isFinishing stays false and
        // this wait fails.
        TestSession.waitUntil { create.isFinishing }
    }

    @Test
    fun aLunarLeapMonthPickedBeforeTheYearTurnsLeavesABirthTime() {
        TestSession.login()
        val list = Robolectric.buildActivity(DocumentListActivity::class.java).setup().visible().get()
        Thread.sleep(600)
        list.binding!!.btnDocumentCreate.performClick()
        val create = Robolectric.buildActivity(DocumentCreateActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        TestSession.waitUntil { create.currentViewModel.documentList.value != null }

        AstrologyTestKit.clickText(create.window.decorView, "出生时间")
        val datePicker = latestDialog<SolarAndLunarPickerDialog>()
        datePicker.binding!!.indicatorBg.performClick()
        // The tap on the indicator background brings up the lunar page; the wait polls until that
        // page's date wheels are shown, not merely created.
        val lunar = TestSession.waitFor { datePicker.lunarPicker?.mBinding?.pickerTimeWheel?.dateWheelLayout?.takeIf { it.isShown } }
        // The lunar page opens on 2000, fifth month. In 2001 the leap fourth month comes just
        // before the fifth; 2002 has no leap month.
        AstrologyTestKit.turnWheel(lunar.yearWheelView, 1)
        AstrologyTestKit.turnWheel(lunar.monthWheelView, -1)
        // A negative selected month marks a leap month, so -4 is the leap fourth month of 2001,
        // one step back from the fifth month.
        assertEquals(-4, lunar.getSelectedMonth())
        AstrologyTestKit.turnWheel(lunar.yearWheelView, 1)
        // The year is now 2002, which has no leap fourth month, yet confirming must still give a
        // birth time in 2002, as the check below requires.
        datePicker.binding!!.tvPickerSure.performClick()

        TestSession.waitUntil { create.currentViewModel.formData.value?.birth != null }
        assertTrue(create.currentViewModel.formData.value!!.birth!!.date.startsWith("2002-"))
    }

    /** The picker dialog a row tap opened, once it shows. */
    private inline fun <reified T : Dialog> latestDialog(): T =
        TestSession.waitFor { (ShadowDialog.getLatestDialog() as? T)?.takeIf { it.isShowing } }

    /** Turns a one-wheel picker [steps] items on and confirms it (past the double-tap guard for the next row). */
    private fun pick(wheel: WheelView, steps: Int) {
        AstrologyTestKit.turnWheel(wheel, steps)
        (ShadowDialog.getLatestDialog() as SinglePickerDialog<*>).binding.tvPickerSure.performClick()
        TestSession.idle(200)
    }

    @Test
    fun aRecordWithoutNameOrBirthTimeIsRefused() {
        TestSession.login()
        val list = Robolectric.buildActivity(DocumentListActivity::class.java).setup().visible().get()
        Thread.sleep(600)
        list.binding!!.btnDocumentCreate.performClick()
        val create = Robolectric.buildActivity(DocumentCreateActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        // The form's own data object is kept so that it can be changed and posted back below.
        val form = TestSession.waitFor { create.currentViewModel.formData.value }
        val before = AstrologyTestKit.backendRows("records").size

        Thread.sleep(600)
        // Nothing has been entered yet, so the first check that fails is the one for the name.
        create.binding!!.btnDocumentSave.performClick()
        TestSession.idle(200)
        assertEquals("请输入姓名", TestSession.lastToast())

        // The name comes in as an EditNameEvent instead of through the name page; because the next
        // toast is about the birth time, the name check has been passed.
        EventBus.getDefault().post(EditNameEvent("无生辰"))
        form.sex = 1
        // postValue delivers the change on the main looper, and the idle that follows lets that
        // delivery run before the next save.
        create.currentViewModel.formData.postValue(form)
        TestSession.idle(200)
        Thread.sleep(600)
        create.binding!!.btnDocumentSave.performClick()
        TestSession.idle(200)
        assertEquals("请选择出生时间", TestSession.lastToast())
        assertFalse(create.isFinishing)
        // The unchanged count shows that the refused save sent nothing to the backend.
        assertEquals(before, AstrologyTestKit.backendRows("records").size)
    }
}
