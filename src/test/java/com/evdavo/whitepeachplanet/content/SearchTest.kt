package com.evdavo.whitepeachplanet.content

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.SearchActivity
import com.evdavo.whitepeachplanet.activity.SearchResultActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_TITLE
import com.evdavo.whitepeachplanet.fragment.SearchDynamicFragment
import com.evdavo.whitepeachplanet.fragment.SearchGroupFragment
import com.evdavo.whitepeachplanet.fragment.SearchTopicFragment
import com.evdavo.whitepeachplanet.fragment.SearchUserFragment
import com.evdavo.whitepeachplanet.model.entity.SearchHotList
import com.evdavo.whitepeachplanet.model.entity.SearchTeamBean
import com.evdavo.whitepeachplanet.model.entity.SearchTopicBean
import com.evdavo.whitepeachplanet.model.entity.SearchUserBean
import com.evdavo.whitepeachplanet.model.enums.SearchTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** B13: a search lists the matching dynamics, users, topics and groups, and the term joins the hot list. */
@RunWith(AppTestRunner::class)
class SearchTest {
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
        search.binding!!.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val started = shadowOf(search).nextStartedActivity
        val results = Robolectric.buildActivity(SearchResultActivity::class.java, started).setup().visible().get()
        val dynamics = TestSession.waitFor { results.supportFragmentManager.fragments.filterIsInstance<SearchDynamicFragment>().firstOrNull() }
        assertTrue(RISING_TITLE in ContentTestKit.titles { dynamics.articleAdapter?.data })
        assertTrue("星语老师" in tab<SearchUserFragment>(results, "用户").map { (it as SearchUserBean).nickname })
        assertTrue("上升星座" in tab<SearchTopicFragment>(results, "话题").map { (it as SearchTopicBean).title })
        assertTrue("占星学习小组" in tab<SearchGroupFragment>(results, "小组").map { (it as SearchTeamBean).title })

        val again = searchPage()
        val hot = TestSession.waitFor { (again.binding!!.rvHistoryHotsearch.adapter as BaseQuickAdapter<*, *>?)?.data?.takeIf { it.isNotEmpty() } }
        assertTrue(hot.any { (it as SearchHotList).key == "星" })
    }

    /** Taps the result tab [title] and returns what its list shows. */
    private inline fun <reified F : Fragment> tab(results: SearchResultActivity, title: String): List<*> {
        TestSession.tap(compose.onNodeWithText(title))
        val page = TestSession.waitFor { results.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view }
        val list = ContentTestKit.find<RecyclerView>(page)!!
        return TestSession.waitFor { (list.adapter as BaseQuickAdapter<*, *>?)?.data?.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun anEmptyQueryIsNotSent() {
        TestSession.login()
        val search = searchPage()
        search.binding!!.etSearch.setText("  ")
        search.binding!!.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(search).nextStartedActivity)
    }
}
