/*
 * Opens GroupActivity for group 30002 through open() and checks it against the test backend. The
 * first test reads the name, the introduction, the 加入 label and the member count, then joins and
 * expects the count to rise by one. The second joins and publishes a post from the page's add
 * button. It checks that the article row carries teamId 30002 and that a fresh group page lists
 * it. join() is the shared step: tap 加入, wait for ApproveDialogFragment, tick its checkbox and
 * confirm until the page shows 已加入.
 */
package com.evdavo.whitepeachplanet.groups

import android.content.Intent
import android.graphics.Rect
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.activity.PublishDynamicActivity
import com.evdavo.whitepeachplanet.databinding.DialogGroupApplyBinding
import com.evdavo.whitepeachplanet.dialog.ApproveDialogFragment
import com.evdavo.whitepeachplanet.fragment.GroupArticleListFragment
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A group's page shows the group and its introduction, joining it from there counts the new member, and a member's post made there shows in its list. */
@RunWith(AppTestRunner::class)
class GroupPageTest {

    @Test
    fun joiningFromTheGroupPageMakesTheUserAMember() {
        TestSession.login()
        val page = open("30002")
        val b = page.binding!!
        TestSession.waitUntil { b.tvName.text.toString() == "塔罗交流圈" }
        assertEquals("分享每日一抽。", b.tvInfo.text.toString())
        assertEquals("加入", b.tvAdd.text.toString())
        // The count is the number before 个 in text like "12个成员", so after joining the label must
        // read "13个成员".
        val members = b.tvAddNum.text.toString().substringBefore("个").toInt()

        join(page)
        assertEquals("${members + 1}个成员", b.tvAddNum.text.toString())
    }

    @Test
    fun aPostMadeInTheGroupShowsInItsList() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val page = open("30002")
        TestSession.waitUntil { page.binding!!.tvName.text.toString() == "塔罗交流圈" }
        join(page)

        Thread.sleep(600)
        page.binding!!.ivPublishAdd.performClick()
        val started = TestSession.waitFor { shadowOf(page).nextStartedActivityForResult }
        val publish = Robolectric.buildActivity(PublishDynamicActivity::class.java, started.intent).setup().visible().get()
        publish.binding!!.input.append("今天抽到了星星牌")
        Thread.sleep(600)
        publish.binding!!.title.tvRight.performClick()
        TestSession.waitUntil { publish.isFinishing }

        // singleOrNull gives null unless this user has exactly one article, so the wait goes on
        // until that holds.
        val post = TestSession.waitFor { GroupTestKit.backendRows("articles").singleOrNull { it.optLong("userId") == me } }
        assertEquals("30002", post.getString("teamId"))
        // A fresh page is opened so that its list is loaded after the post exists.
        val again = open("30002")
        TestSession.waitUntil {
            again.supportFragmentManager.fragments.filterIsInstance<GroupArticleListFragment>()
                .any { f -> runCatching { f.adapter.data.any { it.id == post.getString("id") } }.getOrDefault(false) }
        }
    }

    /** Joins the open group through its page's join button and apply dialog. */
    private fun join(page: GroupActivity) {
        val b = page.binding!!
        b.tvAdd.performClick()
        // The dialog is awaited until its view exists, because its binding is read from that view.
        val dialog = TestSession.waitFor {
            page.supportFragmentManager.fragments.filterIsInstance<ApproveDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val apply = DataBindingUtil.getBinding<DialogGroupApplyBinding>(dialog.requireView())!!
        // The button reading 我要加入 is taken as the sign that the dialog has loaded.
        TestSession.waitUntil { apply.tvSure.text.toString() == "我要加入" }
        // The sheet fits the window, its button on screen where the user taps it.
        val shown = Rect()
        TestSession.waitUntil { apply.tvSure.getGlobalVisibleRect(shown) && shown.height() == apply.tvSure.height }
        apply.checkbox.isChecked = true
        apply.tvSure.performClick()

        // Joining is done once the page's button reads 已加入, and callers read the member count only
        // after this.
        TestSession.waitUntil { b.tvAdd.text.toString() == "已加入" }
    }

    companion object {
        /**
         * Puts the team id under EXTRA_TEAM_ID as a string, e.g. "30002", and runs the activity to
         * visible.
         */
        fun open(teamId: String): GroupActivity {
            val intent = Intent(ApplicationProvider.getApplicationContext(), GroupActivity::class.java)
                .putExtra(GroupActivity.EXTRA_TEAM_ID, teamId)
            return Robolectric.buildActivity(GroupActivity::class.java, intent).setup().visible().get()
        }
    }
}
