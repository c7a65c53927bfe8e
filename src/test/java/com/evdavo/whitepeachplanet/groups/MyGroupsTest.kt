package com.evdavo.whitepeachplanet.groups

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MyGroupActivity
import com.evdavo.whitepeachplanet.`fun`.FreshGroupEvent
import com.evdavo.whitepeachplanet.fragment.GroupChildFragment
import com.evdavo.whitepeachplanet.fragment.GroupFragment
import com.evdavo.whitepeachplanet.fragment.OriginCommunityFragment
import com.evdavo.whitepeachplanet.groups.GroupTestKit.shown
import com.evdavo.whitepeachplanet.groups.GroupTestKit.tap
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The community page's "my groups" title opens the list of the groups the user joined, and the
 * group tabs' 全部 list loads on a pull and reloads when a membership changes.
 */
@RunWith(AppTestRunner::class)
class MyGroupsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMyGroupsTitleOpensTheGroupsTheUserIsIn() {
        // 月亮湾 (10005) is a member of 星座情感树洞 only.
        TestSession.login(GroupTestKit.seedPhone(10005))
        val intent = Intent(ApplicationProvider.getApplicationContext(), FragmentWithActivity::class.java)
            .putExtra(FragmentWithActivity.FRAGMENT_TYPE_KEY, -1)
        val community = Robolectric.buildActivity(FragmentWithActivity::class.java, intent).setup().visible()
        community.get().supportFragmentManager.beginTransaction().add(android.R.id.content, OriginCommunityFragment()).commitNow()
        val title = community.get().getString(R.string.my_group_title)
        TestSession.waitUntil { compose.shown(title) && compose.shown("星座情感树洞") }

        compose.tap(title)
        val started = TestSession.waitFor { shadowOf(community.get()).nextStartedActivity }
        assertEquals(MyGroupActivity::class.java.name, started.component?.className)
        // The community page leaves the screen, so only the opened list is read.
        community.pause().stop().destroy()
        Robolectric.buildActivity(MyGroupActivity::class.java, started).setup().visible()

        TestSession.waitUntil { compose.shown("星座情感树洞") }
        assertFalse(compose.shown("占星学习小组"))
    }

    @Test
    fun pullingTheAllGroupsTabDownListsTheUsersGroups() {
        // 月亮湾 (10005) is a member of 星座情感树洞 only.
        TestSession.login(GroupTestKit.seedPhone(10005))
        val tab = openAllGroupsTab().binding!!
        assertTrue(tab.smart.autoRefresh())
        TestSession.idle(500)
        TestSession.waitUntil { tab.smart.state == RefreshState.None }
        assertTrue(AppLauncher.visibleTexts(GroupTestKit.row(tab.recyclerview, 0)).contains("星座情感树洞"))
    }

    @Test
    fun aChangedMembershipReloadsTheAllGroupsTab() {
        TestSession.login(GroupTestKit.seedPhone(10005))
        val list = openAllGroupsTab().binding!!.recyclerview
        // What a group's page posts when the user leaves it after joining or quitting.
        EventBus.getDefault().post(FreshGroupEvent())
        assertTrue(AppLauncher.visibleTexts(GroupTestKit.row(list, 0)).contains("星座情感树洞"))
    }

    /** The group tabs' page (community › 小组), and its first tab, 全部, once on screen. */
    private fun openAllGroupsTab(): GroupChildFragment {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FragmentWithActivity::class.java)
            .putExtra(FragmentWithActivity.FRAGMENT_TYPE_KEY, FragmentWithActivity.TYPE_GROUP)
        val host = Robolectric.buildActivity(FragmentWithActivity::class.java, intent).setup().visible().get()
        return TestSession.waitFor {
            host.supportFragmentManager.fragments.filterIsInstance<GroupFragment>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<GroupChildFragment>()?.firstOrNull { it.code == 0 && it.binding != null }
        }
    }
}
