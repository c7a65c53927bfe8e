package com.evdavo.whitepeachplanet.messaging

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.activity.MyFollowActivity
import com.evdavo.whitepeachplanet.consult.ConsultTestKit
import com.evdavo.whitepeachplanet.content.ContentTestKit
import com.evdavo.whitepeachplanet.fragment.MeFragment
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
import org.robolectric.shadows.ShadowDialog

/** Whom I follow and who follows me, on Me › 关注 and 粉丝; a row opens that user's page; a row's 已关注 unfollows after 确定. */
@RunWith(AppTestRunner::class)
class FollowTest {
    /** Me › 关注, from the main screen. */
    private fun myFollows(): MyFollowActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The selected item switches the bottom navigation. The MeFragment binding is then polled,
        // because the fragment is attached after setup returns.
        main.binding!!.bottomNavigationView.selectedItemId = R.id.lc
        val meTab = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.binding }.incMain
        TestSession.idle(600)
        meTab.llCareNums.performClick()
        // nextStartedActivity removes each intent it returns, so any other activity the main
        // screen starts is consumed and skipped while polling goes on.
        val intent = TestSession.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == MyFollowActivity::class.java.name } }
        return Robolectric.buildActivity(MyFollowActivity::class.java, intent).setup().visible().get()
    }

    /** The first row of a tab's list, drawn on screen. */
    private fun shownRow(page: MyFollowActivity, type: Int) = TestSession.waitFor {
        val tab = page.supportFragmentManager.fragments.filterIsInstance<MyFollowFragment>().firstOrNull { it.type == type }
        // isShown together with a non-empty global visible rect requires the row to be on screen,
        // so a row in a page the pager does not show keeps the poll going.
        tab?.binding?.recyclerview?.getChildAt(0)?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) }
    }

    @Test
    fun myFollowsAndMyFansAreListed() {
        val phone = TestSession.newPhone()
        val me = MessagingTestKit.loginAs(phone)
        // seedPhone turns 10005 into 13800000005. Logging in as that user makes MOON a follower of
        // me, and logging back in as me then follows STAR.
        MessagingTestKit.loginAs(MessagingTestKit.seedPhone(MOON_ID))
        MessagingTestKit.follow(me)
        MessagingTestKit.loginAs(phone)
        MessagingTestKit.follow(STAR_ID)

        val page = myFollows()
        // Its name and introduction.
        fun texts(row: View) = listOf(R.id.ln, R.id.Zl).map { row.findViewById<TextView>(it).text.toString() }

        assertEquals(listOf(STAR_NAME, "每天一条星象速报。"), texts(shownRow(page, 0)))

        TestSession.clickText(page.window.decorView, "粉丝")
        // Waiting for the pager to reach page 1 makes the fans tab's row the visible one before
        // shownRow checks it.
        TestSession.waitUntil { page.binding!!.viewPager.currentItem == 1 }
        val fan = shownRow(page, 1)
        assertEquals(listOf(MOON_NAME, "写给月亮星座的你。"), texts(fan))

        TestSession.idle(600)
        fan.performClick()
        val opened = TestSession.waitFor { shadowOf(page).nextStartedActivity?.takeIf { it.component?.className == AstrologerActivity::class.java.name } }
        val profile = Robolectric.buildActivity(AstrologerActivity::class.java, opened).setup().visible().get()
        TestSession.waitUntil { profile.binding!!.incMain.tvNickName.text.toString() == MOON_NAME }
    }

    @Test
    fun aFollowIsUndoneFromItsRowAfterConfirming() {
        // The id is a Long because the backend's follows rows are compared with getLong for both
        // userId and followUserId.
        val me = MessagingTestKit.loginAs().toLong()
        MessagingTestKit.follow(STAR_ID)
        fun follows() = ContentTestKit.backendRows("follows").any { it.getLong("userId") == me && it.getLong("followUserId") == STAR_ID.toLong() }

        val row = shownRow(myFollows(), 0)
        TestSession.idle(600)
        // Clicking the row's 已关注 text opens a confirmation. The dialog is found as the latest
        // dialog that is still showing.
        TestSession.clickText(row, "已关注")
        val card = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        ConsultTestKit.tapWord(card, "确定") // a finger on the word: the confirm area lies over it

        // The result is read from the backend, not the screen. The poll ends only when no follows
        // row links me to STAR_ID.
        TestSession.waitUntil { !follows() }
    }
}
