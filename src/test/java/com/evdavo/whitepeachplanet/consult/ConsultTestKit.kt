package com.evdavo.whitepeachplanet.consult

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.activity.OrderActivity
import com.evdavo.whitepeachplanet.adapter.CalendarAdapter
import com.evdavo.whitepeachplanet.databinding.RefereeDialogLayoutBinding
import com.evdavo.whitepeachplanet.dialog.RefereeSelectDialog
import com.evdavo.whitepeachplanet.view.CalendarView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import com.evdavo.whitepeachplanet.model.entity.Place
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** Test helpers for the consulting tests: reading and writing the backend stand-in's store, playing the pay vendor. */
object ConsultTestKit {
    const val STAR_TEACHER = 10001L // 星语老师, astrologer with goods 40001/40002
    const val TAROT = 10002L // 塔罗小鹿, astrologer

    private fun backend(name: String) = Class.forName("backend.$name", true, ClassLoader.getSystemClassLoader())

    fun backendRows(table: String): List<JSONObject> {
        val store = backend("Store")
        synchronized(store.getField("LOCK").get(null)) {
            val rows = store.getMethod("rows", String::class.java).invoke(null, table) as List<*>
            return rows.map { JSONObject(it.toString()) }
        }
    }

    /**
     * Plays the payment vendor, whom the backend never hears from: marks the recharge order [orderId]
     * paid in the backend's store and credits its diamonds to the wallet, logged as a recharge
     * (test code alone sets a payment to paid).
     */
    fun vendorPaid(orderId: String) {
        val store = backend("Store")
        synchronized(store.getField("LOCK").get(null)) {
            val order = backendRows("rechargeOrders").first { it.getString("id") == orderId }
            if (order.getInt("status") != 1) return
            val now = store.getMethod("now").invoke(null) as String
            val userId = order.getLong("userId")
            val coins = order.getString("virtualCoin").toBigDecimal()
            val wallet = JSONObject(backend("WalletRoutes").getMethod("wallet", Long::class.javaPrimitiveType).invoke(null, userId).toString())
            writeRow("rechargeOrders", orderId, JSONObject().put("status", 0).put("tradeNo", "T$orderId").put("payTime", now))
            writeRow("wallets", wallet.getString("id"), JSONObject().put("balance", wallet.getString("balance").toBigDecimal().add(coins)).put("updateTime", now))
            val logId = store.getMethod("nextId").invoke(null) as Long
            val log = JSONObject().put("id", logId).put("logId", logId).put("userId", userId).put("tradeType", 1).put("tradeName", "充值")
                .put("virtualCoin", coins).put("createTime", now)
            store.getMethod("insert", String::class.java, gson("JsonObject")).invoke(null, "walletLogs", json(log))
        }
    }

    private fun gson(name: String) = Class.forName("com.google.gson.$name", true, ClassLoader.getSystemClassLoader())

    /** [value] as the backend's own JSON (Gson, in the system class loader). */
    private fun json(value: JSONObject): Any = gson("JsonParser").getMethod("parseString", String::class.java).invoke(null, value.toString())

    /** Sets the properties of [values] on row [id] of a backend table. */
    fun writeRow(table: String, id: String, values: JSONObject) {
        val store = backend("Store")
        synchronized(store.getField("LOCK").get(null)) {
            val row = store.getMethod("get", String::class.java, Any::class.java).invoke(null, table, id)!!
            val parsed = json(values)
            val entries = parsed.javaClass.getMethod("entrySet").invoke(parsed) as Set<*>
            val add = row.javaClass.getMethod("add", String::class.java, gson("JsonElement"))
            for (e in entries) add.invoke(row, (e as Map.Entry<*, *>).key, e.value)
        }
    }

    /** Saves a birth record as the record screen does and returns its id. */
    fun record(name: String, date: String): String {
        val area = runBlocking { ApiRepository.fetchProvinces() }.data!!.first().city.first().area.first().id
        val place = Place(area)
        val request = DocumentRequest(Birth(date, "GMT+8"), place, false, 14, name, 1, place, 1)
        return runBlocking { ApiRepository.fetchDocument(request) }.data!!.id!!
    }

    /** The item view at [position] of a list, laid out at phone size. */
    fun row(list: RecyclerView, position: Int): View {
        TestSession.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The main screen, once the app has signed the user in to the IM (as a start of the app does). */
    fun mainScreen(): Activity = Robolectric.buildActivity(com.evdavo.whitepeachplanet.activity.MainActivity::class.java).setup().visible().get()
        .also { TestSession.waitUntil { com.hyphenate.chat.EMClient.getInstance().isLoggedIn } }

    /** Shows [fragment] on the app's fragment page, as a tab of the main screen is shown. */
    fun <F : androidx.fragment.app.Fragment> hostFragment(fragment: F): F {
        val intent = Intent(ApplicationProvider.getApplicationContext(), com.evdavo.whitepeachplanet.activity.FragmentWithActivity::class.java)
            .putExtra(com.evdavo.whitepeachplanet.activity.FragmentWithActivity.FRAGMENT_TYPE_KEY, -1)
        val page = Robolectric.buildActivity(com.evdavo.whitepeachplanet.activity.FragmentWithActivity::class.java, intent).setup().visible().get()
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A plain page to start the app's screens from, as their launchers need an activity. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** What booking on the order page gave: the intent it started and the day chosen. */
    class Booking(val started: Intent, val workDate: String)

    /**
     * Books a text reading with [STAR_TEACHER] on the order page as a user does: the service the
     * page preselects, a question, the first bookable day and a new birth record; then submits.
     * [first] runs on the page once it shows that service's price.
     */
    fun book(question: String, first: (OrderActivity) -> Unit = {}): Booking {
        record("小林", "1995-06-01 08:00")
        val host = host()
        OrderActivity.start(host, STAR_TEACHER, "星语老师", "", "")
        val page = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        val binding = page.binding!!
        TestSession.waitUntil { binding.priceTv.text.toString() == "60" }
        first(page)

        binding.guideQuestionLayout.performClick()
        val asked = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("quest_data", question))

        fun bookable(view: CalendarView) = (view.calendarRv.adapter as CalendarAdapter?)?.appointments
            ?.indexOfFirst { !it.isPlaceholder && it.remainAppointedCount > 0 && !it.isRest }?.takeIf { it >= 0 }
        val (days, day) = TestSession.waitFor {
            bookable(binding.curMonthCalendarView)?.let { binding.curMonthCalendarView.calendarRv to it }
                ?: bookable(binding.nextMonthCalendarView)?.let { binding.nextMonthCalendarView.calendarRv to it }
        }
        val workDate = (days.adapter as CalendarAdapter).appointments[day].workDate
        TestSession.idle(600)
        row(days, day).performClick()

        TestSession.idle(600)
        binding.addRefereeLayout.performClick()
        val picker = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<RefereeSelectDialog>().firstOrNull() }
        val pickerView = androidx.databinding.DataBindingUtil.getBinding<RefereeDialogLayoutBinding>(picker.requireView())!!
        TestSession.waitUntil { (pickerView.refereeRv.adapter?.itemCount ?: 0) > 1 }
        TestSession.idle(600)
        row(pickerView.refereeRv, 1).performClick()
        TestSession.idle(600)
        pickerView.sureTv.performClick()

        TestSession.idle(600)
        binding.submitBtn.performClick()
        return Booking(TestSession.waitFor { shadowOf(page).nextStartedActivity?.takeIf { it.component?.className == com.evdavo.whitepeachplanet.activity.OrderDetailActivity::class.java.name } }, workDate)
    }

    const val PAID_ARTICLE = "20004" // web article by 星语老师, priced 12 diamonds; its first 300 characters free
    const val PAID_ARTICLE_TITLE = "2025年土星换座的深度解读"
    const val PAID_ARTICLE_PREVIEW = "土星进入新的星座，意味着一段长期课题的开始。"
    const val PAID_ARTICLE_BODY = "本文逐个星座解读它带来的考验与成长"

    /** Recharges the wallet with the first plan (60 diamonds), the vendor reporting it paid. */
    /**
     * Taps 支付宝 in [dialog] as a user does, its agreement box unticked: the prompt shows its title,
     * text and both buttons worded; 确定 ticks the box and pays. The Alipay stand-in
     * answers unpaid: [userId]'s order, still unpaid.
     */
    fun rechargeByAlipay(dialog: com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment, userId: Long): JSONObject {
        val view = androidx.databinding.DataBindingUtil.getBinding<com.evdavo.whitepeachplanet.databinding.DialogRechargeBinding>(dialog.requireView())!!
        TestSession.waitUntil { view.tvBalance.text.isNotEmpty() }
        TestSession.idle(600)
        view.rlZfbPay.performClick()
        val prompt = TestSession.waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? com.evdavo.whitepeachplanet.ui.dialog.CommonDialog)?.takeIf { it.isShowing } }
        val shown = com.evdavo.whitepeachplanet.AppLauncher.visibleTexts(prompt.window!!.decorView)
        org.junit.Assert.assertEquals(listOf("充值协议提示", "取消", "确定"), listOf(shown.first()) + shown.takeLast(2))
        org.junit.Assert.assertTrue(shown[1].startsWith("为保障你的合法权益") && prompt.binding.tvDialogOk.width > 0 && prompt.binding.tvDialogCancel.width > 0)
        TestSession.idle(600)
        TestSession.clickText(prompt.window!!.decorView, "确定")
        TestSession.waitUntil { view.cbSelect.isChecked }
        return TestSession.waitFor { backendRows("rechargeOrders").firstOrNull { it.getLong("userId") == userId } }
    }

    fun rechargeWallet() {
        val recharge = runBlocking { API.getService().pay(PayRequest(planId = 1, payType = 1)) }.data!!
        vendorPaid(recharge.orderId)
    }

    /** Opens article [id] on its detail page, once it has loaded. */
    fun openArticle(id: String): com.evdavo.whitepeachplanet.activity.ArticleDetailActivity {
        val intent = com.evdavo.whitepeachplanet.activity.ArticleDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle(id))
        return Robolectric.buildActivity(com.evdavo.whitepeachplanet.activity.ArticleDetailActivity::class.java, intent).setup().visible().get()
            .also { page -> TestSession.waitFor<Any> { page.article } }
    }

    /** The web article's view on [page] as it is bound now: its text, and the lock view under a locked preview. */
    fun articleView(page: com.evdavo.whitepeachplanet.activity.ArticleDetailActivity) = TestSession.waitFor {
        (page.contentView!!.container.getChildAt(0) as? com.evdavo.whitepeachplanet.view.article.WebArticleDetailView)?.mBinding
    }

    /** Scrolls [page] down the article's preview as a reader does and taps the pay button of the lock view under it. */
    fun tapLockPay(page: com.evdavo.whitepeachplanet.activity.ArticleDetailActivity) {
        TestSession.idle(600)
        val pay = articleView(page).payLockView.payBtn
        val onScreen = { pay.isShown && pay.getGlobalVisibleRect(android.graphics.Rect()) }
        repeat(20) { if (!onScreen()) { page.contentView!!.scrollView!!.scrollBy(0, 200); TestSession.idle(100) } }
        org.junit.Assert.assertTrue("the lock view's pay button is not on screen", onScreen())
        pay.performClick()
    }

    /** Unlocks a locked article on its page as a reader does: the lock view's pay button, then pay in the wallet dialog. */
    fun unlock(page: com.evdavo.whitepeachplanet.activity.ArticleDetailActivity) {
        tapLockPay(page)
        payInWallet(page.supportFragmentManager)
        TestSession.waitUntil { page.article?.isLock == false }
    }

    /** In the wallet dialog that [fragments] shows, agrees to the policy and taps 立即支付 as a user does. */
    fun payInWallet(fragments: androidx.fragment.app.FragmentManager) {
        val wallet = TestSession.waitFor { fragments.fragments.filterIsInstance<com.evdavo.whitepeachplanet.dialog.WalletDialogFragment>().firstOrNull { it.isAdded } }
        val view = androidx.databinding.DataBindingUtil.getBinding<com.evdavo.whitepeachplanet.databinding.DialogWalletBinding>(wallet.requireView())!!
        TestSession.waitUntil { view.tvBalance.text.isNotEmpty() }
        view.cbAgreeOnlinePolicy.isChecked = true
        TestSession.idle(600)
        view.tvPay.performClick()
    }

    /** Pays [orderId] from the wallet as the order page does, after a recharge the vendor reports paid. */
    fun payWithRecharge(orderId: String) {
        val recharge = runBlocking { API.getService().pay(PayRequest(planId = 1, payType = 1)) }.data!!
        vendorPaid(recharge.orderId)
        runBlocking { API.getService().getOrderPayInfo(orderId) }
    }

    /**
     * Taps [text] under [root] (a window's decor, or a popup's content) with a finger, once the word
     * lies whole on screen: the touch goes to whatever takes it at that spot (a row, or a click area over a word).
     */
    fun tapWord(root: View, text: String) {
        val shown = android.graphics.Rect()
        tapView(root, TestSession.waitFor { shownWord(root, text)?.takeIf { it.getGlobalVisibleRect(shown) && shown.width() == it.width && shown.height() == it.height } })
    }

    /** Taps the middle of [view]'s place under [root] with a finger, once it is shown whole on screen: the touch goes to whatever takes it there. */
    fun tapView(root: View, view: View) {
        val shown = android.graphics.Rect()
        TestSession.waitUntil { view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height }
        TestSession.idle(600)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val origin = IntArray(2).also { root.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val x = at[0] - origin[0] + view.width / 2f
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, at[1] - origin[1] + view.height / 2f, 0))
        }
        TestSession.idle(100)
    }

    /** The shown view under [root] whose text is [text], or null. */
    fun shownWord(root: View, text: String): View? = when {
        root is android.widget.TextView && root.text.toString() == text && root.isShown -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownWord(root.getChildAt(it), text) }
        else -> null
    }
}
