/*
 * Follows one consult order from buyer to astrologer. The default user books a text reading
 * through ConsultTestKit.book and pays for it through a wallet recharge. The session then switches
 * to another login. The order list, opened in the astrologer role, must show the order in one of
 * its child tabs with the buyer's question and nickname. Tapping that row must start the detail
 * page for the same order id in the astrologer role.
 */
package com.evdavo.whitepeachplanet.consult

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.activity.OrderListActivity
import com.evdavo.whitepeachplanet.fragment.OrderChildFragment
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A paid booking reaches the astrologer's order list, and its detail opens in the astrologer role. */
@RunWith(AppTestRunner::class)
class IncomingOrdersTest {
    @Test
    fun aPaidBookingIsListedForTheAstrologer() {
        TestSession.login()
        // Read before the second login replaces the session, so it holds the buyer's nickname.
        val buyer = LoginUtils.getNickname()
        val orderId = ConsultTestKit.book("本月感情运势怎样？").started.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID)!!
        ConsultTestKit.payWithRecharge(orderId)

        TestSession.login("13800000001")
        val host = ConsultTestKit.host()
        OrderListActivity.launch(host, UserRoleEnum.Astrologer.data)
        val list = Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        // No particular tab is assumed; the first child fragment whose adapter data contains the
        // order id is used.
        val tab = TestSession.waitFor {
            list.supportFragmentManager.fragments.filterIsInstance<OrderChildFragment>()
                .firstOrNull { f -> f.adapter.data.any { it.orderId == orderId } }
        }
        val item = tab.adapter.data.first { it.orderId == orderId }
        assertEquals("本月感情运势怎样？", item.consultQuestion)
        assertEquals(buyer, item.buyerNickname)

        TestSession.idle(600)
        // ConsultTestKit.row lays the list out at 1080×1920 until the row's view holder exists, so
        // the click lands on a real item view.
        ConsultTestKit.row(tab.getBinding()!!.recyclerview, tab.adapter.data.indexOf(item)).performClick()
        val next = TestSession.waitFor { shadowOf(list).nextStartedActivity }
        assertEquals(orderId, next.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID))
        assertEquals(UserRoleEnum.Astrologer.data, next.getStringExtra(OrderDetailActivity.EXTRA_USER_ROLE))
    }
}
