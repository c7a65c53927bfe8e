/*
 * Both tests seed posts through ContentTestKit.publish on the shared backend and read them back
 * through the app's own list screens. The first test reads the dynamics list hosted in
 * FragmentWithActivity, then the two paidFlag tabs of MyArticleActivity. The second test fills the
 * first page of the long-article list and forces a load-more that brings nothing new. It then
 * checks that the list is still shown.
 */
package com.evdavo.whitepeachplanet.content

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MyArticleActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.fragment.LongTextListPoxyFragment
import com.evdavo.whitepeachplanet.fragment.MyArticleChildFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Me › 动态 lists my dynamics, Me › 文章 my articles, free and paid apart. */
@RunWith(AppTestRunner::class)
class MyPostsTest {
    @Test
    fun myDynamicsAndMyFreeAndPaidArticlesAreListedApart() {
        TestSession.login()
        // Three posts go in: one with an empty title and last argument 2, and two with argument 1,
        // the last of them priced. The assertions expect the first in the dynamics list, the
        // second in tab 0 and the third in tab 1.
        ContentTestKit.publish("", "今天的月亮很圆", 2)
        ContentTestKit.publish("太阳回归入门", "太阳回归盘每年生日前后更新。", 1)
        ContentTestKit.publish("合盘进阶", "合盘看相位也看宫位。", 1, price = 9.9)

        val intent = Intent(ApplicationProvider.getApplicationContext(), FragmentWithActivity::class.java)
            .putExtra(FragmentWithActivity.FRAGMENT_TYPE_KEY, FragmentWithActivity.myArticleType)
        val dynamicsPage = Robolectric.buildActivity(FragmentWithActivity::class.java, intent).setup().visible().get()
        val dynamics = TestSession.waitFor { dynamicsPage.supportFragmentManager.fragments.filterIsInstance<MyArticleChildFragment>().firstOrNull() }
        val contents = TestSession.waitFor { dynamics.adapter?.data?.takeIf { it.isNotEmpty() }?.map { it.content } }
        assertEquals(listOf("今天的月亮很圆"), contents)

        val articles = Robolectric.buildActivity(MyArticleActivity::class.java).setup().visible().get()
        // Waits for the child fragment whose paidFlag equals position, because the pager's
        // fragments are attached after the activity is set up.
        fun tab(position: Int) = TestSession.waitFor {
            articles.supportFragmentManager.fragments.filterIsInstance<MyArticleChildFragment>().firstOrNull { it.paidFlag == position }
        }
        assertEquals(listOf("太阳回归入门"), ContentTestKit.titles { tab(0).adapter?.data })
        // The page switch waits until tab 0's list is shown with a height, so the second tab is
        // selected only after the first one has been laid out.
        TestSession.waitUntil { tab(0).binding!!.recyclerview.run { isShown && height > 0 } }
        articles.binding!!.viewPager.setCurrentItem(1, false)
        assertEquals(listOf("合盘进阶"), ContentTestKit.titles { tab(1).adapter?.data })
    }

    @Test
    fun anEmptyNextPageOfMyArticlesKeepsTheListShown() {
        TestSession.login()
        // Ten posts go in; the first load must hold exactly 10, so the load-more below has nothing
        // new to add.
        val posted = List(10) { ContentTestKit.publish("星盘笔记$it", "宫位与相位的读法。", 1) }
        val page = ContentTestKit.host(LongTextListPoxyFragment()).binding!!
        TestSession.waitUntil { ContentTestKit.titles { (page.recyclerView.adapter as MultiArticleAdapter).data }.size == 10 }

        // autoLoadMore returns true when the load-more starts, and RefreshState.None marks the end
        // of that load.
        assertTrue(page.smartLayout.autoLoadMore())
        TestSession.waitUntil { page.smartLayout.state == RefreshState.None }
        TestSession.idle(600)
        assertTrue(page.recyclerView.isShown)
        // The backend outlives the test: the posts go, so later tests' feeds start with the seed.
        posted.forEach { ContentTestKit.backendSet("articles", it, "_deleted", 1) }
    }
}
