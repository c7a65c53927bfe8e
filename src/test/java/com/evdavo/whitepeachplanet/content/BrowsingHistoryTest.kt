/*
 * Opens two seed articles in order, MOON then MERCURY, and waits each time until the backend's
 * histories table has a row for it. It then opens the history page and expects MERCURY's title
 * before MOON's.
 */
package com.evdavo.whitepeachplanet.content

import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.BrowserHistoryActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_ID
import com.evdavo.whitepeachplanet.content.ContentTestKit.MERCURY_TITLE
import com.evdavo.whitepeachplanet.content.ContentTestKit.MOON_ID
import com.evdavo.whitepeachplanet.content.ContentTestKit.MOON_TITLE
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Me › 浏览记录 lists the articles I opened, the latest first. */
@RunWith(AppTestRunner::class)
class BrowsingHistoryTest {
    @Test
    fun openedArticlesAreListedLatestFirst() {
        TestSession.login()
        for (id in listOf(MOON_ID, MERCURY_ID)) {
            val intent = ArticleDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(id))
            val page = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().visible().get()
            TestSession.waitFor { page.article }
            // Waiting for this row before opening the next article keeps the order of the two
            // records known.
            TestSession.waitUntil { ContentTestKit.backendRows("histories").any { it.getString("contentId") == id } }
        }

        val history = Robolectric.buildActivity(BrowserHistoryActivity::class.java).setup().visible().get()

        // titles waits until the list is non-empty and then maps it to titles; comparing whole
        // lists also fails on extra or missing entries.
        assertEquals(listOf(MERCURY_TITLE, MOON_TITLE), ContentTestKit.titles { history.browserAdapter.data })
    }
}
