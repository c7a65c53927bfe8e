package com.evdavo.whitepeachplanet.groups

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.activity.HotGroupActivity
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.groups.GroupTestKit.tap
import com.evdavo.whitepeachplanet.groups.GroupTestKit.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Community › 热门小组 lists the groups of the type chosen in its side column, and a tap on a
 * group's card opens that group.
 */
@RunWith(AppTestRunner::class)
class HotGroupsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun choosingATypeListsItsGroupsAndACardOpensItsGroup() {
        TestSession.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        main.get().binding!!.bottomNavigationView.findViewById<View>(R.id.ic).performClick()
        TestSession.waitUntil { compose.shown("热门小组") }
        compose.tap("热门小组")
        val opened = TestSession.waitFor { shadowOf(main.get()).nextStartedActivity?.takeIf { it.component?.className == HotGroupActivity::class.java.name } }
        // The community page leaves the screen, so only the opened page is read.
        main.pause().stop()
        val page = Robolectric.buildActivity(HotGroupActivity::class.java, opened).setup().visible().get()
        // The daily list comes first and holds groups of every type.
        TestSession.waitUntil { compose.shown("占星学习小组") && compose.shown("塔罗交流圈") }

        compose.tap("塔罗")
        TestSession.waitUntil { !compose.shown("占星学习小组") }
        assertTrue(compose.shown("塔罗交流圈"))

        compose.tap("塔罗交流圈")
        val group = TestSession.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(GroupActivity::class.java.name, group.component?.className)
        assertEquals("30002", group.getStringExtra(GroupActivity.EXTRA_TEAM_ID))
    }
}
