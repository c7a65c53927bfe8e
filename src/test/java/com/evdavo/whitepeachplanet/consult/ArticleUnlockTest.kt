package com.evdavo.whitepeachplanet.consult

import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A priced article opens locked, its free part shown with the lock view under it, without its
 * body; with the wallet short, paying offers a recharge, which the pay vendor leaves unpaid; paying
 * its price from a recharged wallet unlocks it and the reader reads the body.
 */
@RunWith(AppTestRunner::class)
class ArticleUnlockTest {
    @Test
    fun payingFromTheWalletUnlocksTheArticle() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val short = ConsultTestKit.openArticle(ConsultTestKit.PAID_ARTICLE)
        ConsultTestKit.tapLockPay(short)
        ConsultTestKit.payInWallet(short.supportFragmentManager)
        val recharge = TestSession.waitFor { short.rechargeDialog?.takeIf { it.isAdded } }
        // The Alipay stand-in answers unpaid: an unpaid recharge order, and the article stays locked.
        val order = ConsultTestKit.rechargeByAlipay(recharge, me)
        assertEquals(1, order.getInt("status"))
        TestSession.idle(600)
        assertTrue(short.article!!.isLock)

        ConsultTestKit.rechargeWallet()
        val page = ConsultTestKit.openArticle(ConsultTestKit.PAID_ARTICLE)
        assertTrue(page.article!!.isLock)
        val preview = ConsultTestKit.articleView(page).tvContent
        assertTrue(preview.isShown && preview.text.startsWith(ConsultTestKit.PAID_ARTICLE_PREVIEW))
        assertFalse(preview.text.contains(ConsultTestKit.PAID_ARTICLE_BODY))

        ConsultTestKit.unlock(page)

        val body = ConsultTestKit.articleView(page)
        assertTrue(body.tvContent.isShown && body.tvContent.text.contains(ConsultTestKit.PAID_ARTICLE_BODY))
        assertFalse(body.payLockView.isShown)
        assertEquals(48.0, ConsultTestKit.backendRows("wallets").single { it.getLong("userId") == me }.getDouble("balance"), 0.0)
        assertEquals(false, ConsultTestKit.openArticle(ConsultTestKit.PAID_ARTICLE).article!!.isLock)
    }
}
