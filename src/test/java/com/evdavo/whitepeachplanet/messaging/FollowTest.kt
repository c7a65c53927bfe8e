package com.evdavo.whitepeachplanet.messaging

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MyFollowActivity
import com.evdavo.whitepeachplanet.fragment.MyFollowFragment
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.MOON_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.MOON_NAME
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_ID
import com.evdavo.whitepeachplanet.messaging.MessagingTestKit.STAR_NAME
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** F8: whom I follow and who follows me, on Me › 关注 and 粉丝. */
@RunWith(AppTestRunner::class)
class FollowTest {
    @Test
    fun myFollowsAndMyFansAreListed() {
        val phone = TestSession.newPhone()
        val me = MessagingTestKit.loginAs(phone)
        MessagingTestKit.loginAs(MessagingTestKit.seedPhone(MOON_ID))
        MessagingTestKit.follow(me)
        MessagingTestKit.loginAs(phone)
        MessagingTestKit.follow(STAR_ID)

        val from = MessagingTestKit.someScreen()
        MyFollowActivity.start(from, 0)
        val page = Robolectric.buildActivity(MyFollowActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        fun tab(type: Int) = TestSession.waitFor {
            page.supportFragmentManager.fragments.filterIsInstance<MyFollowFragment>().firstOrNull { it.type == type && it.adapter.data.isNotEmpty() }
        }

        val follows = tab(0)
        assertEquals("我的关注(1)", follows.binding!!.tvNum.text.toString())
        assertEquals(listOf(STAR_NAME), follows.adapter.data.map { it.nickname })

        page.binding!!.viewPager.setCurrentItem(1, false)
        val fans = tab(1)
        assertEquals("我的粉丝(1)", fans.binding!!.tvNum.text.toString())
        assertEquals(listOf(MOON_NAME to false), fans.adapter.data.map { it.nickname to it.flag })
    }
}
