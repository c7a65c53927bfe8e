/*
 * Logs in, opens the preference screen, taps the 塔罗 category and saves. The toast is awaited
 * before the profile is fetched from the server, which must then hold exactly one category named
 * 塔罗.
 */
package com.evdavo.whitepeachplanet.account

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.PreferenceSettingActivity
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A content category chosen in the preference settings is saved to the profile. */
@RunWith(AppTestRunner::class)
class PreferencesTest {
    /**
     * An empty compose rule launches nothing itself; it reads the Compose content of the activity
     * that Robolectric builds below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aChosenContentCategoryIsSaved() {
        TestSession.login()
        Robolectric.buildActivity(PreferenceSettingActivity::class.java).setup()
        // The categories appear only after loading, so the test waits for a 塔罗 node instead of
        // tapping an empty tree.
        TestSession.waitUntil { compose.onAllNodesWithText("塔罗").fetchSemanticsNodes().isNotEmpty() }

        TestSession.tap(compose.onNodeWithText("塔罗"))
        TestSession.tap(compose.onNodeWithText("保存"))

        TestSession.waitUntil { TestSession.lastToast() != null }
        assertEquals("已按照偏好进行推荐", TestSession.lastToast())
        val saved = runBlocking { ApiRepository.fetchUserLogin() }.data.userInfo?.tagCategoryPreferences
        assertEquals(listOf("塔罗"), saved?.map { it.categoryName })
    }
}
