/*
 * Books an order through ConsultTestKit, then checks it from the buyer's screens: the list in
 * OrderListActivity and the page in OrderDetailActivity. The first test opens the detail from the
 * list's first row and cancels through a sheet opened by the title bar's right icon. The second
 * pays the order, sets its backend status to 3 and rates it in the evaluation dialog. Both tests
 * wait for a toast before reading the backend orders row, and they destroy their screens at the
 * end.
 */
package com.evdavo.whitepeachplanet.consult

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppLauncher
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OrderDetailActivity
import com.evdavo.whitepeachplanet.activity.OrderListActivity
import com.evdavo.whitepeachplanet.astrology.AstrologyTestKit
import com.evdavo.whitepeachplanet.fragment.OrderChildFragment
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My orders list the booked order; from its detail an unpaid order is cancelled, a served one rated. */
@RunWith(AppTestRunner::class)
class OrderListTest {
    /**
     * Searches the view tree depth-first for the first RecyclerView, here the list inside the
     * cancel sheet's window; null if there is none.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theBookedOrderIsListedAndCanBeCancelled() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        ConsultTestKit.book("下个月适合搬家吗？")
        val host = ConsultTestKit.host()
        OrderListActivity.launch(host, UserRoleEnum.Customer.data)
        val screen = Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible()
        val list = screen.get()
        // Takes the first OrderChildFragment whose adapter has data, skipping tabs that are still
        // loading.
        val tab = TestSession.waitFor { list.supportFragmentManager.fragments.filterIsInstance<OrderChildFragment>().firstOrNull { it.adapter.data.isNotEmpty() } }
        val item = tab.adapter.data.first()
        assertEquals("下个月适合搬家吗？", item.consultQuestion)
        assertEquals("星语老师", item.sellerNickname)

        TestSession.idle(600)
        // The list must be shown and laid out with a height before its first row can be fetched
        // and tapped.
        assertTrue(tab.getBinding()!!.recyclerview.run { isShown && height > 0 })
        ConsultTestKit.row(tab.getBinding()!!.recyclerview, 0).performClick()
        // The row tap only records the OrderDetailActivity intent, and that intent is used to
        // build the page.
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, TestSession.waitFor { shadowOf(list).nextStartedActivity }).setup().visible().get()
        // The order detail must have loaded before the title bar's icon is tapped.
        TestSession.waitFor { detail.viewModel.orderDetail.value }
        TestSession.idle(600)
        detail.binding!!.title.rightIv1.performClick()
        val sheet = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Tapping row 0 of the sheet's list is what leads to the 取消订单成功 toast awaited next.
        ConsultTestKit.row(recyclerIn(sheet.window!!.decorView)!!, 0).performClick()

        TestSession.waitUntil { TestSession.lastToast() == "取消订单成功" }
        // After cancelling, the backend row is expected at status 5.
        assertEquals(5, ConsultTestKit.backendRows("orders").single { it.optLong("buyerUserId") == me }.getInt("status"))
        // Closed as a user leaves it, so its tabs (on the bus until onDestroy) take no later test's refresh events.
        screen.pause().stop().destroy()
    }

    @Test
    fun aServedOrderIsRatedFromItsPage() {
        TestSession.login()
        val booking = ConsultTestKit.book("今年适合换工作吗？")
        val orderId = booking.started.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID)!!
        ConsultTestKit.payWithRecharge(orderId)
        // The astrologer has served it: waiting for the buyer's evaluation (status 3) in the backend's store.
        ConsultTestKit.writeRow("orders", orderId, JSONObject().put("status", 3))
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, booking.started).setup().visible()
        val page = screen.get()
        // The page must have loaded the order at status 3 before its 去评价 button is looked for.
        TestSession.waitUntil { page.viewModel.orderDetail.value?.status == 3 }
        TestSession.idle(600)
        AstrologyTestKit.clickText(page.window.decorView, "去评价")
        val dialog = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val stars = dialog.findViewById<RecyclerView>(R.id.Je)
        // Adapter position 3 is the fourth item, which the backend then stores as evaluate 4; the
        // item must be shown with a width before it is clicked.
        TestSession.waitFor { stars.findViewHolderForAdapterPosition(3)?.itemView?.takeIf { it.isShown && it.width > 0 } }.performClick()
        dialog.findViewById<EditText>(R.id.a5).setText("解读很细致，谢谢老师")
        AstrologyTestKit.clickText(dialog.window!!.decorView, "提交")

        TestSession.waitUntil { TestSession.lastToast() == "评价成功" }
        val order = ConsultTestKit.backendRows("orders").single { it.getString("orderId") == orderId }
        // The rating and the comment are checked together as one pair.
        assertEquals(4 to "解读很细致，谢谢老师", order.getInt("evaluate") to order.getString("evaluateContent"))
        // Waits for the page to reload the rated order and show its comment section.
        val shown = TestSession.waitFor { page.binding!!.takeIf { page.viewModel.orderDetail.value?.evaluate == 4 && it.llCommentContent.isShown } }
        TestSession.idle(600)
        // The 订单评价 section: five stars (not 暂无订单信息 in their place), 满意 and the comment.
        assertEquals(listOf("满意", "解读很细致，谢谢老师"), AppLauncher.visibleTexts(shown.llCommentContent).takeLast(2))
        // Expects five star views; if the star list is hidden the value is null and the check
        // fails.
        assertEquals(5, shown.recyclerViewStar.takeIf { it.isShown }?.childCount)
        screen.pause().stop().destroy()
    }
}
