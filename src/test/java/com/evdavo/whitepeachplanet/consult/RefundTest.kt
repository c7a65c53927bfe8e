/*
 * Drives a refund through the screens. A consultation is booked and paid, and the order detail
 * page's title button opens a sheet whose second row starts the refund page, where a reason is
 * submitted. The backend tables are then read to check the reason stored on the order, and that
 * the wallet balance and the single wallet log of trade type 3 both come to 60. The order page is
 * closed at the end so that later tests' order events do not reach it.
 */
package com.evdavo.whitepeachplanet.consult

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.activity.ReFundActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A paid order waiting for its service is refunded in full to the diamond wallet. */
@RunWith(AppTestRunner::class)
class RefundTest {
    /**
     * Searches depth first for the first RecyclerView under view, children in order, and returns
     * null when the tree has none; the caller then fails on that null with !!.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aRefundReturnsThePriceToTheWallet() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val booking = ConsultTestKit.book("这周适合表白吗？")
        val orderId = booking.started.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID)!!
        ConsultTestKit.payWithRecharge(orderId)

        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, booking.started).setup().visible()
        val detail = page.get()
        // The menu is used only once the loaded order reads status 1, and the page idles another
        // 600 ms before the title button is tapped.
        TestSession.waitUntil { detail.viewModel.orderDetail.value?.status == 1 }
        TestSession.idle(600)
        detail.binding!!.title.rightIv1.performClick()
        val sheet = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Row index 1 of the sheet's list is the one whose click must start ReFundActivity, as the
        // next assertion checks.
        ConsultTestKit.row(recyclerIn(sheet.window!!.decorView)!!, 1).performClick()

        val next = TestSession.waitFor { shadowOf(detail).nextStartedActivity }
        assertEquals(ReFundActivity::class.java.name, next.component?.className)
        val refund = Robolectric.buildActivity(ReFundActivity::class.java, next).setup().visible().get()
        refund.mBinding!!.editText.setText("临时有事，无法参加")
        TestSession.idle(1500) // the page's clock starts ticking a second after it opens
        refund.mBinding!!.sureBtn.performClick()

        // The refund page finishing marks the submission as done, so the backend rows are read
        // only after it.
        TestSession.waitUntil { refund.isFinishing }
        val order = ConsultTestKit.backendRows("orders").single { it.getString("orderId") == orderId }
        assertEquals("临时有事，无法参加", order.getString("reason"))
        val wallet = ConsultTestKit.backendRows("wallets").single { it.getLong("userId") == me }
        assertEquals(60.0, wallet.getDouble("balance"), 0.0)
        assertEquals(60.0, ConsultTestKit.backendRows("walletLogs").single { it.getLong("userId") == me && it.getInt("tradeType") == 3 }.getDouble("virtualCoin"), 0.0)
        // Closed as a user leaves it, so the page (on the bus until onDestroy) takes no later test's order events.
        page.pause().stop().destroy()
    }
}
