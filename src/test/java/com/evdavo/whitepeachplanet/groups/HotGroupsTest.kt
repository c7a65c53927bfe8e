package com.evdavo.whitepeachplanet.groups

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.HotGroupActivity
import com.evdavo.whitepeachplanet.groups.GroupTestKit.tap
import com.evdavo.whitepeachplanet.groups.GroupTestKit.shown
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** C1: the hot groups page lists the groups of the type chosen in its side column. */
@RunWith(AppTestRunner::class)
class HotGroupsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun choosingATypeListsOnlyTheGroupsOfThatType() {
        TestSession.login()
        Robolectric.buildActivity(HotGroupActivity::class.java).setup().visible()
        // The daily list comes first and holds groups of every type.
        TestSession.waitUntil { compose.shown("占星学习小组") && compose.shown("塔罗交流圈") }

        compose.tap("塔罗")

        TestSession.waitUntil { !compose.shown("占星学习小组") }
        assertTrue(compose.shown("塔罗交流圈"))
    }
}
