/*
 * Exercises search against the test backend. SearchActivity takes a term and starts
 * SearchResultActivity, whose Compose tabs 用户, 话题 and 小组 each host a fragment with its own list,
 * and a later SearchActivity must show the term in its hot list. Other tests host
 * SearchDynamicFragment and SearchUserFragment directly with a term. They check the dynamic
 * filter's sign and direction picks and its reset, and that the matched part of a user's name
 * carries one colour span. The last two tests check that one Enter press starts one result screen
 * and that a blank term starts none.
 */
package com.evdavo.whitepeachplanet.content

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.SearchActivity
import com.evdavo.whitepeachplanet.activity.SearchResultActivity
import com.evdavo.whitepeachplanet.astrology.AstrologyTestKit
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_TITLE
import com.evdavo.whitepeachplanet.databinding.RecycleItemSearchUserBinding
import com.evdavo.whitepeachplanet.fragment.SearchDynamicFragment
import com.evdavo.whitepeachplanet.fragment.SearchGroupFragment
import com.evdavo.whitepeachplanet.fragment.SearchTopicFragment
import com.evdavo.whitepeachplanet.fragment.SearchUserFragment
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.SearchHotList
import com.evdavo.whitepeachplanet.model.entity.SearchTeamBean
import com.evdavo.whitepeachplanet.model.entity.SearchTopicBean
import com.evdavo.whitepeachplanet.model.entity.SearchUserBean
import com.evdavo.whitepeachplanet.model.enums.SearchTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A search lists the matching dynamics, users, topics and groups, and the term joins the hot list. */
@RunWith(AppTestRunner::class)
class SearchTest {
    /**
     * The rule launches no activity, since Robolectric builds every screen here; it only supplies
     * the Compose node finders used for the result tabs.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun searchPage(): SearchActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java)
            .putExtra(SearchActivity.EXTRA_SEARCH_TYPE, SearchTypeEnum.ORDINARY)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aSearchListsMatchingPostsUsersTopicsAndGroupsAndCountsTowardsTheHotList() {
        TestSession.login()
        val search = searchPage()
        search.binding!!.etSearch.setText("星")
        // The IME search action is what submits; the started intent is then read from the shadow
        // and built by hand.
        search.binding!!.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val started = shadowOf(search).nextStartedActivity
        val results = Robolectric.buildActivity(SearchResultActivity::class.java, started).setup().visible().get()
        // No tab is tapped for dynamics: SearchDynamicFragment is expected to be present as soon
        // as the results open.
        val dynamics = TestSession.waitFor { results.supportFragmentManager.fragments.filterIsInstance<SearchDynamicFragment>().firstOrNull() }
        assertTrue(RISING_TITLE in ContentTestKit.titles { dynamics.articleAdapter?.data })
        assertTrue("星语老师" in tab<SearchUserFragment>(results, "用户").map { (it as SearchUserBean).nickname })
        assertTrue("上升星座" in tab<SearchTopicFragment>(results, "话题").map { (it as SearchTopicBean).title })
        assertTrue("占星学习小组" in tab<SearchGroupFragment>(results, "小组").map { (it as SearchTeamBean).title })

        // A second search page is opened only to read its hot list, which must now include the
        // term 星.
        val again = searchPage()
        // takeIf turns an empty list into null, so the wait lasts past the moment the adapter
        // exists but holds no rows.
        val hot = TestSession.waitFor { (again.binding!!.rvHistoryHotsearch.adapter as BaseQuickAdapter<*, *>?)?.data?.takeIf { it.isNotEmpty() } }
        assertTrue(hot.any { (it as SearchHotList).key == "星" })
    }

    /** Taps the result tab [title] and returns what its list shows. */
    private inline fun <reified F : Fragment> tab(results: SearchResultActivity, title: String): List<*> {
        // The tab is found by its visible title in the Compose tree, then the fragment of type F
        // is awaited together with its view, so the list lookup has a hierarchy to search.
        TestSession.tap(compose.onNodeWithText(title))
        val page = TestSession.waitFor { results.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view }
        // The !! fails the test at once if the tab's page has no RecyclerView.
        val list = ContentTestKit.find<RecyclerView>(page)!!
        return TestSession.waitFor { (list.adapter as BaseQuickAdapter<*, *>?)?.data?.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun theFilterNarrowsTheDynamicsToThePickedSignsAndDirectionAndResetClearsIt() {
        TestSession.login()
        // The term carries a number from 0 to 999999, e.g. 筛123456, so that the search matches the
        // two posts published below and the size == 2 checks hold.
        val term = "筛" + System.nanoTime() % 1_000_000
        // One post is tagged 双子座 and 星座运势 and the other has no tags, so filtering by sign should
        // keep only the tagged one.
        ContentTestKit.publish("$term 双子", "$term 双子座的运势", 2, tags = listOf("双子座", "星座运势"))
        ContentTestKit.publish("$term 无签", "$term 没有标签", 2)
        val dynamics = ContentTestKit.host(SearchDynamicFragment.newInstance(term))
        val page = dynamics.binding!!
        TestSession.waitUntil { ContentTestKit.titles { dynamics.articleAdapter?.data }.size == 2 }

        AstrologyTestKit.clickText(page.layoutTab.root, "筛选")
        // The wait lasts until the panel is shown and both the sign list rvStar and the direction
        // list rvDirection show options, before any tap.
        TestSession.waitUntil { page.clFilter.isShown && ContentTestKit.shows(page.rvStar, "天秤座") && ContentTestKit.shows(page.rvDirection, "星座运势") }
        // 双子座 and 天秤座 are picked as signs and 星座运势 as direction, then 确定 confirms; only the tagged
        // post matches, and the panel must close.
        for (choice in listOf("双子座", "天秤座", "星座运势", "确定")) AstrologyTestKit.clickText(page.clFilter, choice)
        TestSession.waitUntil { ContentTestKit.titles { dynamics.articleAdapter?.data } == listOf("$term 双子") }
        assertTrue(!page.clFilter.isShown)
        // Without 双子座 nothing is left; the next search that finds posts can page on again.
        AstrologyTestKit.clickText(page.layoutTab.root, "筛选")
        for (choice in listOf("双子座", "确定")) AstrologyTestKit.clickText(page.clFilter, choice)
        TestSession.waitUntil { dynamics.articleAdapter?.data?.isEmpty() == true }

        AstrologyTestKit.clickText(page.layoutTab.root, "筛选")
        // 重置 clears the remaining 天秤座 pick, so after 确定 the unfiltered list of both posts comes
        // back.
        AstrologyTestKit.clickText(page.clFilter, "重置")
        AstrologyTestKit.clickText(page.clFilter, "确定")
        TestSession.waitUntil { ContentTestKit.titles { dynamics.articleAdapter?.data }.size == 2 }
        assertTrue(page.smart2.autoLoadMore())
    }

    @Test
    fun aUserRowShowsTheMarkedNameAndOpensTheUser() {
        TestSession.login()
        // The term 星象 is expected to match 每日星象君 as the first row.
        val users = ContentTestKit.host(SearchUserFragment.newInstance("星象"))
        val row = ContentTestKit.row(users.binding!!.rcvView, 0)
        val name = DataBindingUtil.getBinding<RecycleItemSearchUserBinding>(row)!!.tvNames.text as Spanned
        // single() fails unless exactly one ForegroundColorSpan is on the name. In 每日星象君 its
        // bounds must be 2 to 4, which covers 星象.
        val mark = name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        assertEquals("每日星象君", name.toString())
        assertEquals("星象", name.subSequence(name.getSpanStart(mark), name.getSpanEnd(mark)).toString())

        TestSession.idle(600)
        row.performClick()
        // The row is expected to start AstrologerActivity; that intent is built into a real page
        // so the nickname it loads can be read.
        val intent = TestSession.waitFor { shadowOf(users.requireActivity()).nextStartedActivity }
        val page = Robolectric.buildActivity(AstrologerActivity::class.java, intent).setup().visible().get()
        TestSession.waitUntil { page.binding!!.incMain.tvNickName.text.toString() == "每日星象君" }
    }

    /** A name with a smiley, searched as it is, is listed and marked like any other. */
    @Test
    fun aNameWithASmileyIsFoundAndMarked() {
        TestSession.login()
        // The nickname is made unique with a number below 1,000,000 and ends in :), e.g. 星友42:),
        // and is set on the signed-in user before searching.
        val name = "星友" + System.nanoTime() % 1_000_000 + ":)"
        ContentTestKit.call { API.service.updateUserInfoBody(BaseViewModel.mapToRequestBody(mapOf("nickname" to name))) }
        val users = ContentTestKit.host(SearchUserFragment.newInstance(name))
        val shown = DataBindingUtil.getBinding<RecycleItemSearchUserBinding>(ContentTestKit.row(users.binding!!.rcvView, 0))!!.tvNames.text as Spanned
        assertEquals(name, shown.toString())
        // One span, as with plain names; its bounds are not compared here.
        assertEquals(1, shown.getSpans(0, shown.length, ForegroundColorSpan::class.java).size)
    }

    @Test
    fun theEnterKeySearchesOnce() {
        TestSession.login()
        val search = searchPage()
        search.binding!!.etSearch.setText("星")
        // A hardware Enter sends both ACTION_DOWN and ACTION_UP, and the two events together must
        // start the result screen once.
        search.binding!!.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        search.binding!!.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        assertEquals(SearchResultActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
        // The first nextStartedActivity call takes the started intent off the queue, so null here
        // means there was no second start.
        assertNull(shadowOf(search).nextStartedActivity)
    }

    @Test
    fun anEmptyQueryIsNotSent() {
        TestSession.login()
        val search = searchPage()
        // Two spaces count as empty: the toast is shown and no result screen starts.
        search.binding!!.etSearch.setText("  ")
        search.binding!!.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(search).nextStartedActivity)
    }
}
