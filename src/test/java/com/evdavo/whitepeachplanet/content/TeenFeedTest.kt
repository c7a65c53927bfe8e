/*
 * Hosts MainTeenFragment for a signed-in user and expects its list, read from rvTeenContent, to
 * hold exactly MERCURY_TITLE.
 */
package com.evdavo.whitepeachplanet.content

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TITLE
import com.evdavo.whitepeachplanet.fragment.MainTeenFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The teen-mode home lists only the articles fit for teen mode. */
@RunWith(AppTestRunner::class)
class TeenFeedTest {
    @Test
    fun theTeenFeedListsOnlyArticlesFitForTeens() {
        TestSession.login()
        val feed = ContentTestKit.host(MainTeenFragment())

        val titles = ContentTestKit.titles { (feed.binding?.rvTeenContent?.adapter as MultiArticleAdapter?)?.data }

        // Exact list equality, so any extra article in the teen feed fails the test.
        assertEquals(listOf(MERCURY_TITLE), titles)
    }
}
