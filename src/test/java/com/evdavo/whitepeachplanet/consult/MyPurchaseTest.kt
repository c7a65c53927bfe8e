/*
 * Logs in, tops up the wallet and unlocks the paid article through ConsultTestKit, and only then
 * opens MyPurchaseActivity, so the purchase already exists when the page loads its lists. The test
 * taps the 付费文章 tab and waits for a MyArticleChildFragment holding rows. It then checks that the
 * listed titles are exactly the bought article's title.
 */
package com.evdavo.whitepeachplanet.consult

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MyPurchaseActivity
import com.evdavo.whitepeachplanet.fragment.MyArticleChildFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** An article bought from the wallet is listed under My purchases › paid articles. */
@RunWith(AppTestRunner::class)
class MyPurchaseTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aBoughtArticleIsListedAmongThePaidArticles() {
        TestSession.login()
        ConsultTestKit.rechargeWallet()
        ConsultTestKit.unlock(ConsultTestKit.openArticle(ConsultTestKit.PAID_ARTICLE))

        val page = Robolectric.buildActivity(MyPurchaseActivity::class.java).setup().visible().get()
        TestSession.tap(compose.onNodeWithText("付费文章"))
        // Several MyArticleChildFragment tabs can be attached at once, and the first one with rows
        // is used; a null adapter or null data counts as size 0, so tabs still loading are passed
        // over.
        val tab = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<MyArticleChildFragment>().firstOrNull { (it.adapter?.data?.size ?: 0) > 0 } }
        assertEquals(listOf(ConsultTestKit.PAID_ARTICLE_TITLE), tab.adapter!!.data.map { it.title })
    }
}
