/*
 * Checks a leader's management actions end to end. Every test reaches GroupManagerActivity through
 * openManagement, which logs in as a leader, opens the group's page, taps 小组管理 and builds the
 * manager from the intent started for a result. From there each test drives one screen and checks
 * either on-screen text or the stored rows that GroupTestKit.backendRows reads from the backend.
 * Screens started for a result are bridged with viaScreen or built from
 * nextStartedActivityForResult, while plain starts come from nextStartedActivity. Because the
 * tests share seed groups, the join-mode test ends with 30003 reviewing applications again.
 */
package com.evdavo.whitepeachplanet.groups

import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.activity.GroupAddModeActivity
import com.evdavo.whitepeachplanet.activity.GroupManagerActivity
import com.evdavo.whitepeachplanet.activity.GroupMemberActivity
import com.evdavo.whitepeachplanet.activity.GroupPartActivity
import com.evdavo.whitepeachplanet.activity.MyApproveActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.databinding.AdapterGroupMemberBinding
import com.evdavo.whitepeachplanet.databinding.AdapterGroupPartBinding
import com.evdavo.whitepeachplanet.groups.GroupTestKit.shown
import com.evdavo.whitepeachplanet.groups.GroupTestKit.tap
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The leader manages the group from its page: making a member an admin, choosing how members
 * join, adding and renaming a partition, and approving a join application.
 */
@RunWith(AppTestRunner::class)
class ManageGroupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Logs in as a group's leader (星座情感树洞's unless told) and opens 小组管理 from the group's page. */
    private fun openManagement(leader: Long = 10003, teamId: String = "30003"): GroupManagerActivity {
        TestSession.login(GroupTestKit.seedPhone(leader))
        val page = GroupPageTest.open(teamId)
        // Waits until the page's button reads 小组管理 before tapping it, so the click lands on the
        // leader's action.
        TestSession.waitUntil { page.binding!!.tvAdd.text.toString() == "小组管理" }
        page.binding!!.tvAdd.performClick()
        return Robolectric.buildActivity(GroupManagerActivity::class.java, shadowOf(page).nextStartedActivityForResult.intent).setup().visible().get()
    }

    @Test
    fun theLeaderMakesAMemberAnAdminFromTheMemberList() {
        // 木星观测站 (10003) leads 星座情感树洞 (30003), whose other member is 月亮湾 (10005).
        val manager = openManagement()
        manager.binding!!.llMember.performClick()
        val members = Robolectric.buildActivity(GroupMemberActivity::class.java, shadowOf(manager).nextStartedActivity).setup().visible().get()
        val b = members.binding!!
        // The seed starts with one leader or admin and one plain member, so the headers read (1)
        // and (1).
        TestSession.waitUntil { b.tvManager.text.toString() == "组长、管理员(1)" }
        assertEquals("小组成员(1)", b.tvMember.text.toString())

        DataBindingUtil.getBinding<AdapterGroupMemberBinding>(GroupTestKit.row(b.recyclerViewMember, 0))!!.ivMore.performClick()
        GroupTestKit.clickText(ShadowDialog.getLatestDialog().window!!.decorView, Constants.setAdminLabel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pp).performClick()

        // After the promotion the managers' header counts 2, and with no plain member left the
        // members' header is hidden.
        TestSession.waitUntil { b.tvManager.text.toString() == "组长、管理员(2)" }
        assertEquals(View.GONE, b.tvMember.visibility)
    }

    @Test
    fun theLeaderChoosesHowMembersJoin() {
        // 星座情感树洞 (30003) reviews applications; its leader lets members join directly, then
        // turns review back on, as the other tests find the group.
        val manager = openManagement()
        // Each round pairs the label to tap with the joinSet the backend must then store. The
        // order ends on 1, which puts review back on.
        for ((choice, joinSet) in listOf("直接加入" to 0, "申请审核后加入" to 1)) {
            // Lets 900 ms pass before each round, more than the half-second double-tap guard.
            TestSession.idle(900)
            manager.binding!!.llAddMode.performClick()
            GroupTestKit.viaScreen(manager, GroupAddModeActivity::class.java) { mode ->
                assertEquals(1 - joinSet, if (mode.binding!!.cbAdd.isChecked) 0 else 1)
                GroupTestKit.clickText(mode.binding!!.root, choice)
                // Waits out the double-tap guard before confirming the form.
                Thread.sleep(600)
                mode.binding!!.title.tvRight.performClick()
            }
            // single throws unless exactly one stored group has id 30003.
            assertEquals(joinSet, GroupTestKit.backendRows("groups").single { it.getString("id") == "30003" }.getInt("joinSet"))
        }
    }

    @Test
    fun theLeaderAddsAPartitionAndRenamesIt() {
        val manager = openManagement()
        // The manager's partition list must be loaded before 分区管理 is tapped.
        TestSession.waitUntil { manager.partitionList != null }
        GroupTestKit.clickText(manager.window.decorView, "分区管理")
        val part = Robolectric.buildActivity(GroupPartActivity::class.java, shadowOf(manager).nextStartedActivityForResult.intent).setup().visible().get()
        // Shared by add and rename: waits for a showing dialog, types the name into its a5 field,
        // idles, then taps 确定.
        val nameIt = { name: String ->
            val dialog = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            dialog.findViewById<EditText>(R.id.a5).setText(name)
            TestSession.idle(900)
            GroupTestKit.clickText(dialog.window!!.decorView, "确定")
        }
        // Re-reads the stored row on every call, so each check sees the backend's latest state.
        val stored = { GroupTestKit.backendRows("groups").single { it.getString("id") == "30003" }.getJSONArray("partitionList") }

        GroupTestKit.clickText(part.window.decorView, "添加分区")
        nameIt("星座问答")
        TestSession.waitUntil { part.adapter!!.data.any { it.name == "星座问答" } }
        assertEquals("星座问答", stored().getJSONObject(0).getString("name"))

        DataBindingUtil.getBinding<AdapterGroupPartBinding>(GroupTestKit.row(part.binding!!.recyclerViewMember, 0))!!.ivEdit.performClick()
        nameIt("情感问答")
        TestSession.waitUntil { stored().getJSONObject(0).getString("name") == "情感问答" }
        // One stored partition after the rename means the name was changed in place, not added as
        // a second entry.
        assertEquals(1, stored().length())
    }

    @Test
    fun theLeaderApprovesAnApplicationFromItsCard() {
        // A new user asks to join 塔罗交流圈 (30002), led by 10002.
        TestSession.login()
        // The applicant's id is taken before openManagement switches the login to the leader.
        val applicant = LoginUtils.getUserId()
        // The application is made through the view model directly, with 想学塔罗 as its reason.
        GroupViewModel().applyTeam("30002", "想学塔罗")
        TestSession.waitUntil { GroupTestKit.backendRows("teamApplies").any { it.getString("userId") == applicant } }
        // Logs in as the leader of 30002, the group just applied to.
        val manager = openManagement(10002, "30002")
        manager.binding!!.llApproval.performClick()
        Robolectric.buildActivity(MyApproveActivity::class.java, shadowOf(manager).nextStartedActivity).setup().visible()
        TestSession.waitUntil { compose.shown("想学塔罗") }
        compose.tap("想学塔罗")

        ConsultTestKit.tapWord(TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "通过")
        // Polls until the applicant's id appears in the text of the group's stored memberUserIds
        // array.
        TestSession.waitUntil { GroupTestKit.backendRows("groups").single { it.getString("id") == "30002" }.getJSONArray("memberUserIds").toString().contains(applicant) }
    }
}
