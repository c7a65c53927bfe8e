/*
 * Checks the Me screen and the side drawer of MainActivity under Robolectric for two logged-in
 * accounts. Each test selects R.id.lc in the bottom navigation, waits for a MeFragment to be
 * attached and takes its incMain binding. openDrawer then taps ivMenu, finds the DrawerLayoutView
 * among drawerHomeId's children and returns its data binding once the menu list has items.
 * menuRows and names turn the RecyclerView rows into their R.id.In labels, which are compared in
 * order against string resources, so any change in the order or count of rows fails.
 */
package com.evdavo.whitepeachplanet.profile

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.activity.MyWalletActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.databinding.DrawerViewLayoutBinding
import com.evdavo.whitepeachplanet.fragment.MeFragment
import com.evdavo.whitepeachplanet.view.DrawerLayoutView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Me tab shows my name, introduction and post count as the backend has them. */
@RunWith(AppTestRunner::class)
class MePageTest {
    @Test
    fun theMeTabShowsMyProfileAndCounts() {
        TestSession.login("13800000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

        main.binding!!.bottomNavigationView.selectedItemId = R.id.lc
        // Fragment transactions are committed asynchronously, so the binding is awaited rather
        // than read at once; waitFor hands back the non-null value its block yields.
        val me = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.binding }.incMain

        TestSession.waitUntil { me.tvTrendsNum.text.toString() == "1" }
        // The counts and the profile come from two requests; either may land first.
        TestSession.waitUntil { me.tvDescribeContent.text.isNotEmpty() }
        assertEquals("每日星象君", me.tvNickName.text.toString())
        assertEquals("每天一条星象速报。", me.tvDescribeContent.text.toString())
    }

    /** The side drawer, opened by the Me tab's menu icon. */
    private fun openDrawer(main: MainActivity): DrawerViewLayoutBinding {
        main.binding!!.bottomNavigationView.selectedItemId = R.id.lc
        val me = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.binding }.incMain
        // A fixed idle lets the fragment finish setting up before ivMenu is tapped.
        TestSession.idle(600)
        me.ivMenu.performClick()
        // Only direct children are searched, by type; first() throws NoSuchElementException when
        // there is none, failing the test here.
        val drawer = main.binding!!.drawerHomeId.children.filterIsInstance<DrawerLayoutView>().first()
        // getBinding gives null for a view not inflated through data binding, and the !! turns
        // that into a failure.
        val content = DataBindingUtil.getBinding<DrawerViewLayoutBinding>(drawer.getChildAt(0))!!
        // The menu adapter fills after the drawer opens; an adapter that is still null counts as
        // zero items.
        TestSession.waitUntil { (content.rvMenu.adapter?.itemCount ?: 0) > 0 }
        return content
    }

    /** The drawn menu rows. */
    private fun menuRows(drawer: DrawerViewLayoutBinding): List<View> =
        (0 until drawer.rvMenu.adapter!!.itemCount).map { ConsultTestKit.row(drawer.rvMenu, it) }

    /**
     * findViewById gives null for a row without R.id.In, and reading .text then throws.
     */
    private fun names(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.In).text.toString() }

    /** The drawer shows my name and a plain user's menu; its wallet row opens the wallet. */
    @Test
    fun theDrawerShowsMeAndMyMenu() {
        TestSession.login("13800000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

        val drawer = openDrawer(main)

        assertEquals("每日星象君", drawer.tvNickname.text.toString())
        val rows = menuRows(drawer)
        // Five labels in exactly this order; getString resolves them in the activity's locale, so
        // the test does not depend on the strings' wording.
        assertEquals(listOf(R.string.F2, R.string.D2, R.string.z2, R.string.C2, R.string.p4).map(main::getString), names(rows))
        TestSession.idle(600)
        // The first row is the one expected to open the wallet, matching the first label checked
        // above.
        rows[0].performClick()
        // nextStartedActivity removes one intent per call, so the block drops other started
        // intents until one targets MyWalletActivity.
        TestSession.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == MyWalletActivity::class.java.name } }
    }

    /** An astrologer's drawer adds the order-taking rows and their home page. */
    @Test
    fun anAstrologersDrawerAddsTheirRows() {
        TestSession.login("13800000003")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

        val drawer = openDrawer(main)

        assertEquals("木星观测站", drawer.tvNickname.text.toString())
        // The plain user's first four labels, then three more, then the same last label: eight
        // rows in all.
        val expected = listOf(R.string.F2, R.string.D2, R.string.z2, R.string.C2, R.string.k0, R.string.l0, R.string.i0, R.string.p4)
        assertEquals(expected.map(main::getString), names(menuRows(drawer)))
    }
}
