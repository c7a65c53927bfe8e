package com.evdavo.whitepeachplanet.groups

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MyGroupActivity
import com.evdavo.whitepeachplanet.groups.GroupTestKit.shown
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** C7: "my groups" lists the groups the user joined (the page is only reached from itself). */
@RunWith(AppTestRunner::class)
class MyGroupsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theJoinedTabListsTheGroupsTheUserIsIn() {
        // 月亮湾 (10005) is a member of 星座情感树洞 only.
        TestSession.login(GroupTestKit.seedPhone(10005))
        Robolectric.buildActivity(MyGroupActivity::class.java).setup().visible()

        TestSession.waitUntil { compose.shown("星座情感树洞") }
        assertFalse(compose.shown("占星学习小组"))
    }
}
