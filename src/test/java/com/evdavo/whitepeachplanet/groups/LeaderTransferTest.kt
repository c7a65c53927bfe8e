/*
 * Drives a group handover across two logins. First the leader reaches the member list through
 * memberList, opens a member's menu, picks the transfer label and confirms, and the test waits for
 * the 转让成功 toast. Then, logged in as the member, the test reads the pending transfer row straight
 * from the backend, starts the verify screen with that row's id, and fills the real name and ID
 * number through two EditIDActivity forms bridged by viaScreen. The test passes when submitting
 * starts GroupTransferSuccessActivity and the group's page then offers 小组管理 to the new leader.
 */
package com.evdavo.whitepeachplanet.groups

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.activity.EditIDActivity
import com.evdavo.whitepeachplanet.activity.GroupManagerActivity
import com.evdavo.whitepeachplanet.activity.GroupMemberActivity
import com.evdavo.whitepeachplanet.activity.GroupTransferSuccessActivity
import com.evdavo.whitepeachplanet.activity.GroupTransferVerifyActivity
import com.evdavo.whitepeachplanet.databinding.AdapterGroupMemberBinding
import com.evdavo.whitepeachplanet.groups.GroupTestKit.tap
import com.evdavo.whitepeachplanet.groups.GroupTestKit.viaScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The leader hands the group over; the member accepts after verifying their real name. */
@RunWith(AppTestRunner::class)
class LeaderTransferTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMemberWhoAcceptsTheHandoverLeadsTheGroup() {
        // 星语老师 (10001) leads 占星学习小组 (30001); 木星观测站 (10003) is its other member.
        TestSession.login(GroupTestKit.seedPhone(10001))
        val members = memberList("30001")
        val row = GroupTestKit.row(members.binding!!.recyclerViewMember, 0)
        DataBindingUtil.getBinding<AdapterGroupMemberBinding>(row)!!.ivMore.performClick()
        // clickText waits for the label to show, then climbs to its nearest clickable parent
        // before clicking.
        GroupTestKit.clickText(ShadowDialog.getLatestDialog().window!!.decorView, Constants.transferOwnerLabel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pp).performClick()
        TestSession.waitUntil { GroupTestKit.lastToast() == "转让成功" }

        // This second login switches the session to the member who must accept.
        TestSession.login(GroupTestKit.seedPhone(10003))
        // The invitation reaches the new leader as a system message holding the record's id.
        val record = GroupTestKit.backendRows("teamTransfers").last { it.getString("teamId") == "30001" && it.getInt("status") == 0 }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GroupTransferVerifyActivity::class.java)
            .putExtra(GroupTransferVerifyActivity.EXTRA_TRANSFER_LEADER_RECORD_ID, record.getString("id"))
            .putExtra(GroupTransferVerifyActivity.EXTRA_TEAM_ID, "30001")
        val verify = Robolectric.buildActivity(GroupTransferVerifyActivity::class.java, intent).setup().visible().get()
        compose.tap("真实姓名")
        // viaScreen builds the form that verify started for a result, runs the block, waits for
        // the form to finish and hands its result back to verify.
        viaScreen(verify, EditIDActivity::class.java) {
            it.binding!!.input.setText("李明")
            it.titleBar!!.rightTextView.performClick()
        }
        compose.tap("身份证号")
        viaScreen(verify, EditIDActivity::class.java) {
            it.binding!!.input.setText("11010519491231002X")
            it.titleBar!!.rightTextView.performClick()
        }
        // 提交 is tapped only once the view model reports that submitting is enabled.
        TestSession.waitUntil { verify.activeViewModel.submitEnabled.value == true }
        // The two forms' intents are listed among the started activities too; only what 提交 starts counts.
        shadowOf(verify).clearNextStartedActivities()
        compose.tap("提交")

        val next = TestSession.waitFor { shadowOf(verify).nextStartedActivity }
        assertEquals(GroupTransferSuccessActivity::class.java.name, next.component?.className)
        val page = GroupPageTest.open("30001")
        // The button reads 小组管理 for whoever now leads, the same text memberList waits for.
        TestSession.waitUntil { page.binding!!.tvAdd.text.toString() == "小组管理" }
    }

    /** The member list reached from the group's page through its manager page. */
    private fun memberList(teamId: String): GroupMemberActivity {
        val page = GroupPageTest.open(teamId)
        TestSession.waitUntil { page.binding!!.tvAdd.text.toString() == "小组管理" }
        page.binding!!.tvAdd.performClick()
        // The manager page is started for a result, so its intent comes from the for-result queue;
        // the member list is started plainly and comes from nextStartedActivity.
        val manager = Robolectric.buildActivity(GroupManagerActivity::class.java, shadowOf(page).nextStartedActivityForResult.intent).setup().visible().get()
        manager.binding!!.llMember.performClick()
        val members = Robolectric.buildActivity(GroupMemberActivity::class.java, shadowOf(manager).nextStartedActivity).setup().visible().get()
        // The header text appears only once the member list has loaded.
        TestSession.waitUntil { members.binding!!.tvMember.text.toString().startsWith("小组成员(") }
        return members
    }
}
