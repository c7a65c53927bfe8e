/*
 * Opens the wallet with 0 shown, checks cbSelect and starts an Alipay recharge, then checks that
 * an unpaid order of 60 coins leaves the balance at 0. Once the vendor reports the order paid, a
 * newly opened wallet must show 60, and the history page's first row must be a 充值 of 60.
 */
package com.evdavo.whitepeachplanet.consult

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MyWalletActivity
import com.evdavo.whitepeachplanet.activity.MyWalletHistoryActivity
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The wallet starts empty; a recharge is credited only once the pay vendor reports it paid. */
@RunWith(AppTestRunner::class)
class WalletTest {
    /**
     * Each call builds a new activity and waits until its walletId is set, so callers always read
     * a page whose wallet has loaded.
     */
    private fun openWallet() = Robolectric.buildActivity(MyWalletActivity::class.java).setup().visible().get()
        .also { page -> TestSession.waitFor<Long> { page.walletId } }

    @Test
    fun aRechargeIsCreditedWhenPaidAndListedInTheHistory() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val wallet = openWallet()
        assertEquals("0", wallet.binding!!.tvMoney.text.toString())

        wallet.binding!!.cbSelect.isChecked = true
        wallet.binding!!.tvRecharge.performClick()
        val dialog = TestSession.waitFor { wallet.rechargeDialog?.takeIf { it.isAdded } }
        TestSession.idle(600)
        dialog.binding.rlZfbPay.performClick()

        // The Alipay stand-in answers unpaid: an unpaid recharge order of the first plan, no diamonds.
        val order = TestSession.waitFor { ConsultTestKit.backendRows("rechargeOrders").firstOrNull { it.getLong("userId") == me } }
        // The order row is found by this user's id; the first plan's order must carry 60 coins.
        assertEquals(60, order.getInt("virtualCoin"))
        TestSession.idle(300)
        assertEquals("0", wallet.binding!!.tvMoney.text.toString())

        ConsultTestKit.vendorPaid(order.getString("id"))
        // A new page is opened rather than reusing the first, so the balance is read again after
        // the payment.
        val again = openWallet()
        TestSession.waitUntil { again.binding!!.tvMoney.text.toString() == "60" }

        val history = Robolectric.buildActivity(MyWalletHistoryActivity::class.java).setup().visible().get()
        val row = TestSession.waitFor { history.adapter.data.firstOrNull() }
        assertEquals("充值", row.tradeName)
        assertEquals(60.0, row.virtualCoin, 0.0)
    }
}
