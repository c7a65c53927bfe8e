/*
 * Follows MOON_AUTHOR as a freshly logged-in user, hosts the follow feed fragment and checks that
 * its titles are exactly MOON_TITLE.
 */
package com.evdavo.whitepeachplanet.content

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.content.ContentTestKit.MOON_AUTHOR
import com.evdavo.whitepeachplanet.content.ContentTestKit.MOON_TITLE
import com.evdavo.whitepeachplanet.fragment.MainFellowFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Community › 关注 lists the posts of the people I follow, and only theirs. */
@RunWith(AppTestRunner::class)
class FollowFeedTest {
    @Test
    fun theFollowFeedListsOnlyPostsOfPeopleIFollow() {
        TestSession.login()
        ContentTestKit.follow(MOON_AUTHOR)

        val feed = ContentTestKit.host(MainFellowFragment())

        // The list must match exactly, so a post from anyone not followed, or a duplicate, fails
        // the check.
        assertEquals(listOf(MOON_TITLE), ContentTestKit.titles { feed.adapter?.data })
    }
}
