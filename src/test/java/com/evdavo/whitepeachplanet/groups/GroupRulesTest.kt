/*
 * Checks group and planet rules by driving real activities under Robolectric, while an empty
 * Compose rule reads whatever Compose screens those activities show. Each test logs in through
 * TestSession, acts on views or data bindings, then asserts either the latest toast from
 * GroupTestKit.lastToast or the state the screen keeps. The two join tests share openJoinDialog,
 * which opens a group page, taps 加入 and returns the page with the binding of the dialog that
 * appears. tiles counts the clickable items inside scrolling lists.
 */
package com.evdavo.whitepeachplanet.groups

import android.view.View
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.CreateGroupActivity
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.activity.GroupTagActivity
import com.evdavo.whitepeachplanet.activity.OfficialStarActivity
import com.evdavo.whitepeachplanet.databinding.DialogGroupApplyBinding
import com.evdavo.whitepeachplanet.dialog.ApproveDialogFragment
import com.evdavo.whitepeachplanet.groups.GroupTestKit.shown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The rules the group features rest on. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupRulesTest {
    /**
     * The empty rule launches nothing; it finds the Compose content of activities the tests build
     * themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anEmptyGroupNameIsRefused() {
        TestSession.login()
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java).setup().visible().get()
        // The avatar and the checkbox are set so that the name is the one input the test leaves
        // empty.
        CreateGroupTest.pickAvatar(create)
        create.binding!!.checkbox.isChecked = true

        create.binding!!.tvNext.performClick()

        assertEquals("小组名称不能为空", GroupTestKit.lastToast())
        // Runs the tasks the click posted, so the visibility check sees the screen after the
        // refusal has settled.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, create.binding!!.llAll.visibility)
    }

    @Test
    fun atMostFiveTagsArePicked() {
        TestSession.login()
        val tags = Robolectric.buildActivity(GroupTagActivity::class.java).setup().visible().get()
        // Five picks, indices 0 to 4, use up the limit, so the counter reads zero left.
        for (i in 0 until 5) CreateGroupTest.pickTag(tags, i)
        assertEquals("（还可选择0个）", tags.binding!!.tvNum.text.toString())

        // A sixth pick must be refused: the toast shows and the adapter still holds five tags.
        CreateGroupTest.pickTag(tags, 5)

        assertEquals("标签最多只能选择5个", GroupTestKit.lastToast())
        assertEquals(5, tags.tagAdapter.data.size)
    }

    @Test
    fun aGroupThatReviewsApplicationsNeedsAReason() {
        TestSession.login()
        val (page, apply) = openJoinDialog("30003")
        TestSession.waitUntil { apply.tvSure.text.toString() == "申请加入" }
        // The box is ticked so that the missing reason is what stops the application.
        apply.checkbox.isChecked = true

        apply.tvSure.performClick()

        assertEquals("请输入申请理由", GroupTestKit.lastToast())
        ShadowLooper.idleMainLooper()
        assertEquals("加入", page.binding!!.tvAdd.text.toString())
    }

    @Test
    fun aJoinedPlanetIsListedOnceUnderMyPlanets() {
        TestSession.login()
        Robolectric.buildActivity(OfficialStarActivity::class.java).setup().visible()
        // Both conditions are awaited so that the count is taken only after the planet list has
        // loaded.
        TestSession.waitUntil { compose.shown("当前尚未加入任何星球噢~") && tiles() > 0 }
        val before = tiles()

        val (page, apply) = openJoinDialog("30101")
        TestSession.waitUntil { apply.tvSure.text.toString() == "我要加入" }
        apply.checkbox.isChecked = true
        apply.tvSure.performClick()
        TestSession.waitUntil { page.binding!!.tvAdd.text.toString() == "已加入" }
        page.finish()

        // The join refreshes the planets page, which now shows the planet under "我的星球" only.
        TestSession.waitUntil { !compose.shown("当前尚未加入任何星球噢~") }
        // Equal counts mean the joined planet moved under 我的星球 rather than showing as an extra
        // tile.
        assertEquals(before, tiles())
    }

    private fun tiles() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().size

    private fun openJoinDialog(teamId: String): Pair<GroupActivity, DialogGroupApplyBinding> {
        val page = GroupPageTest.open(teamId)
        TestSession.waitUntil { page.binding!!.tvAdd.text.toString() == "加入" }
        page.binding!!.tvAdd.performClick()
        val dialog = TestSession.waitFor {
            // takeIf keeps waiting until the fragment has created its view, because the binding is
            // read from that view.
            page.supportFragmentManager.fragments.filterIsInstance<ApproveDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        return page to DataBindingUtil.getBinding<DialogGroupApplyBinding>(dialog.requireView())!!
    }
}
