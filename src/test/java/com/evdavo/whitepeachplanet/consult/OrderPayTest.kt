/*
 * Pays an order from the diamond wallet in two rounds. With a balance of 0, the first round leads
 * to RechargeDialogFragment. There a recharge order is created and marked paid through
 * ConsultTestKit.vendorPaid. The second round then completes and opens PayResultActivity.
 * payFromWallet runs both rounds and returns the wallet binding, so the first round can read the
 * balance.
 */
package com.evdavo.whitepeachplanet.consult

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.activity.PayResultActivity
import com.evdavo.whitepeachplanet.astrology.AstrologyTestKit
import com.evdavo.whitepeachplanet.databinding.DialogRechargeBinding
import com.evdavo.whitepeachplanet.databinding.DialogWalletBinding
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An order is paid from the diamond wallet; a short balance leads to the recharge dialog first. */
@RunWith(AppTestRunner::class)
class OrderPayTest {
    private fun payFromWallet(page: OrderDetailActivity): DialogWalletBinding {
        TestSession.idle(600)
        AstrologyTestKit.clickText(page.window.decorView, "去支付")
        // Only an added WalletDialogFragment is taken, so its view and binding exist.
        val wallet = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<WalletDialogFragment>().firstOrNull { it.isAdded } }
        val view = androidx.databinding.DataBindingUtil.getBinding<DialogWalletBinding>(wallet.requireView())!!
        // The balance text fills in once the wallet loads, and the policy box is checked before
        // paying.
        TestSession.waitUntil { view.tvBalance.text.isNotEmpty() }
        view.cbAgreeOnlinePolicy.isChecked = true
        TestSession.idle(600)
        view.tvPay.performClick()
        return view
    }

    @Test
    fun aShortBalanceAsksForARechargeAndAPaidRechargePaysTheOrder() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val booking = ConsultTestKit.book("我和他合适吗？")
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, booking.started).setup().visible().get()
        TestSession.waitFor { page.viewModel.orderDetail.value }

        assertEquals("0", payFromWallet(page).tvBalance.text.toString())
        val recharge = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<RechargeDialogFragment>().firstOrNull { it.isAdded } }
        val rechargeView = androidx.databinding.DataBindingUtil.getBinding<DialogRechargeBinding>(recharge.requireView())!!
        // With a balance of 0, the recharge asks for 60, the full order price.
        assertEquals("60", rechargeView.tvRechangeNum.text.toString())

        rechargeView.cbSelect.isChecked = true
        TestSession.idle(600)
        rechargeView.rlZfbPay.performClick()
        // Tapping rlZfbPay creates a recharge order for this user in the backend; vendorPaid then
        // marks its id paid.
        val rechargeOrder = TestSession.waitFor { ConsultTestKit.backendRows("rechargeOrders").firstOrNull { it.getLong("userId") == me } }
        ConsultTestKit.vendorPaid(rechargeOrder.getString("id"))
        // The recharge dialog is dismissed by hand before the wallet is opened again.
        recharge.dismiss()

        payFromWallet(page)
        val next = TestSession.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(PayResultActivity::class.java.name, next.component?.className)
        val order = ConsultTestKit.backendRows("orders").single { it.optLong("buyerUserId") == me }
        // After paying from the recharged balance, the order row is expected at status 1.
        assertEquals(1, order.getInt("status"))
    }
}
