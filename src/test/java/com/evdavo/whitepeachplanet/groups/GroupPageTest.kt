package com.evdavo.whitepeachplanet.groups

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.databinding.DialogGroupApplyBinding
import com.evdavo.whitepeachplanet.dialog.ApproveDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** C3: a group's page shows the group, and joining it from there counts the new member. */
@RunWith(AppTestRunner::class)
class GroupPageTest {

    @Test
    fun joiningFromTheGroupPageMakesTheUserAMember() {
        TestSession.login()
        val page = open("30002")
        val b = page.binding!!
        TestSession.waitUntil { b.tvName.text.toString() == "塔罗交流圈" }
        assertEquals("加入", b.tvAdd.text.toString())
        val members = b.tvAddNum.text.toString().substringBefore("个").toInt()

        b.tvAdd.performClick()
        val dialog = TestSession.waitFor {
            page.supportFragmentManager.fragments.filterIsInstance<ApproveDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val apply = DataBindingUtil.getBinding<DialogGroupApplyBinding>(dialog.requireView())!!
        TestSession.waitUntil { apply.tvSure.text.toString() == "我要加入" }
        apply.checkbox.isChecked = true
        apply.tvSure.performClick()

        TestSession.waitUntil { b.tvAdd.text.toString() == "已加入" }
        assertEquals("${members + 1}个成员", b.tvAddNum.text.toString())
    }

    companion object {
        fun open(teamId: String): GroupActivity {
            val intent = Intent(ApplicationProvider.getApplicationContext(), GroupActivity::class.java)
                .putExtra(GroupActivity.EXTRA_TEAM_ID, teamId)
            return Robolectric.buildActivity(GroupActivity::class.java, intent).setup().visible().get()
        }
    }
}
