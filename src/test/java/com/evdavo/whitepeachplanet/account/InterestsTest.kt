/*
 * Logs a fresh user in and opens SelectiveInterestActivity. The test picks one interest, follows
 * the started intent to SelectBloggerActivity and taps next once both recommended people are
 * shown. It expects PreferenceSettingActivity next. It also expects the server's recommendation
 * list for "101" to have no items in any group, which shows that those people were followed.
 */
package com.evdavo.whitepeachplanet.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.PreferenceSettingActivity
import com.evdavo.whitepeachplanet.activity.SelectBloggerActivity
import com.evdavo.whitepeachplanet.activity.SelectiveInterestActivity
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.RecommendListRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Picking an interest shows the people recommended for it; following them all moves on. */
@RunWith(AppTestRunner::class)
class InterestsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * fetchSemanticsNodes gives an empty list instead of failing, so this can serve as a waitUntil
     * condition.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theRecommendedPeopleOfAnInterestAreFollowed() {
        TestSession.login()
        val interests = Robolectric.buildActivity(SelectiveInterestActivity::class.java).setup().get()
        // The interests load from the server, so the looper runs until one appears.
        TestSession.waitUntil { shown("占星师") }

        TestSession.tap(compose.onNodeWithText("占星师"))
        // The label carries the count 1, so the tap also checks that the pick registered.
        TestSession.tap(compose.onNodeWithText("下一步(已选1个博主类型)"))
        val intent = TestSession.waitFor { shadowOf(interests).nextStartedActivity }
        assertEquals(SelectBloggerActivity::class.java.name, intent.component?.className)

        val bloggers = Robolectric.buildActivity(SelectBloggerActivity::class.java, intent).setup().get()
        // Both names must be shown first; the next label below counts 2.
        TestSession.waitUntil { shown("星语老师") && shown("木星观测站") }
        TestSession.tap(compose.onNode(hasText("下一步(已选2个)")))

        val next = TestSession.waitFor { shadowOf(bloggers).nextStartedActivity }
        assertEquals(PreferenceSettingActivity::class.java.name, next.component?.className)
        // The recommendation request is made directly, and a group with a null or empty itemList
        // has no one left to recommend.
        val stillRecommended = runBlocking { API.service.getRecommendUserList(RecommendListRequest(mutableListOf("101"))) }.data
        assertTrue(stillRecommended.all { it.itemList.isNullOrEmpty() })
    }
}
