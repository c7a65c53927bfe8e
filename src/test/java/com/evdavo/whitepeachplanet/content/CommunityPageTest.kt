/*
 * Logs in as seed user 10005, whose phone seedPhone builds as 13800000005, hosts
 * OriginCommunityFragment alone in a page, and waits for the group and topic texts in its Compose
 * tree.
 */
package com.evdavo.whitepeachplanet.content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TOPIC
import com.evdavo.whitepeachplanet.fragment.OriginCommunityFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The community page shows my groups, the recommended groups and the hottest topics. */
@RunWith(AppTestRunner::class)
class CommunityPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * fetchSemanticsNodes returns an empty list when nothing matches instead of failing as an
     * assertion would, which makes this usable for polling.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theCommunityPageShowsMyGroupsAndTheHotTopics() {
        TestSession.login(ContentTestKit.seedPhone(10005))
        val page = ContentTestKit.host(OriginCommunityFragment())

        TestSession.waitUntil { shown(page.getString(R.string.my_group_title)) && shown("星座情感树洞") }
        TestSession.waitUntil { shown("推荐话题") && shown(MERCURY_TOPIC) }
        assertTrue(shown("热门话题"))
    }
}
