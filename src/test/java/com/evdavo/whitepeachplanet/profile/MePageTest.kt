package com.evdavo.whitepeachplanet.profile

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.fragment.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** G3: the Me tab shows my name, introduction and post count as the backend has them. */
@RunWith(AppTestRunner::class)
class MePageTest {
    @Test
    fun theMeTabShowsMyProfileAndCounts() {
        TestSession.login("13800000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

        main.binding!!.bottomNavigationView.selectedItemId = R.id.lc
        val me = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.binding }.incMain

        TestSession.waitUntil { me.tvTrendsNum.text.toString() == "1" }
        assertEquals("每日星象君", me.tvNickName.text.toString())
        assertEquals("每天一条星象速报。", me.tvDescribeContent.text.toString())
    }
}
