/*
 * Exercises report ordering and report samples under Robolectric and the Compose test rule. The
 * first test goes from MainActivity's MainFragment report row, at the report with typeId 112,
 * through ReportDetailActivity, ReportConfirmOrderActivity and the wallet dialog. It builds each
 * page by hand from the intent the previous one started, then checks the stored order and the
 * success page. The other two tests open the first sample from ReportActivity with 查看样例, and the
 * last one recreates the page and checks that the sample is gone.
 */
package com.evdavo.whitepeachplanet.astrology

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.activity.ReportConfirmOrderActivity
import com.evdavo.whitepeachplanet.adapter.IndividualityReportAdapter
import com.evdavo.whitepeachplanet.fragment.MainFragment
import com.evdavo.whitepeachplanet.activity.ReportActivity
import com.evdavo.whitepeachplanet.activity.ReportDetailActivity
import com.evdavo.whitepeachplanet.activity.ReportOrderPaySuccessActivity
import com.evdavo.whitepeachplanet.databinding.DialogWalletBinding
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A report opened from the Home reports row is ordered for my record, paid from the wallet, and the success page follows;
 * a report row's 查看样例 opens its sample.
 */
@RunWith(AppTestRunner::class)
class PersonalityReportTest {
    /**
     * This rule searches the Compose UI of whichever Robolectric-built activity is showing, since
     * it hosts no content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aReportIsOrderedForMyRecordAndPaidFromTheWallet() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        // The wallet is filled so the pay click below can complete rather than stop short of the
        // success page.
        AstrologyTestKit.rechargeWallet()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The fragment's binding is null until its view exists, so waitFor polls until it is set.
        val home = TestSession.waitFor { main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()?.binding }
        val row = home.recyclerReport
        // takeIf turns an empty list into null, so polling continues until the reports have
        // loaded.
        val reports = TestSession.waitFor { (row.adapter as IndividualityReportAdapter).data.takeIf { it.isNotEmpty() } }
        // indexOfFirst gives -1 when no report has typeId "112", and the view-holder lookup below
        // then never succeeds.
        val position = reports.indexOfFirst { it.typeId == "112" }
        row.scrollToPosition(position)
        // Lays the list out after the scroll, so the row at position has a holder to click.
        AstrologyTestKit.layout(row)
        TestSession.waitFor { row.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        // From here on, started activities are taken from the application's shadow, starting with
        // the intent the row click started.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(ReportDetailActivity::class.java, TestSession.waitFor { app.nextStartedActivity }).setup().visible().get()
        TestSession.waitUntil { compose.onAllNodesWithText("立即购买").fetchSemanticsNodes().isNotEmpty() }
        TestSession.tap(compose.onNodeWithText("立即购买"))

        // The confirm page is built from the intent that 立即购买 started.
        val confirm = Robolectric.buildActivity(ReportConfirmOrderActivity::class.java, TestSession.waitFor { app.nextStartedActivity }).setup().visible().get()
        TestSession.waitUntil { compose.onAllNodesWithText("天赋潜能报告").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("桃小星").assertExists()
        // onNode expects exactly one editable node on the confirm page and fails if there are
        // several.
        compose.onNode(hasSetTextAction()).performTextInput("最近想换工作")
        TestSession.tap(compose.onNodeWithText("立即支付"))

        val wallet = TestSession.waitFor { confirm.supportFragmentManager.fragments.filterIsInstance<WalletDialogFragment>().firstOrNull { it.isAdded } }
        val view = DataBindingUtil.getBinding<DialogWalletBinding>(wallet.requireView())!!
        TestSession.waitUntil { view.tvBalance.text.isNotEmpty() }
        view.cbAgreeOnlinePolicy.isChecked = true
        TestSession.idle(600)
        view.tvPay.performClick()

        // The success page may be started from the confirm activity or through the application, so
        // both queues are tried, the activity's first.
        val success = TestSession.waitFor { shadowOf(confirm).nextStartedActivity ?: app.nextStartedActivity }
        assertEquals(ReportOrderPaySuccessActivity::class.java.name, success.component?.className)
        val order = AstrologyTestKit.backendRows("orders").last()
        assertEquals(1, order.getInt("status"))
        // optString gives an empty string when description is missing, so the assertion fails by
        // mismatch rather than by a JSONException.
        assertEquals("最近想换工作", order.optString("description"))
        Robolectric.buildActivity(ReportOrderPaySuccessActivity::class.java, success).setup().visible().get()
        TestSession.waitUntil { compose.onAllNodesWithText("报告已生成，可在我的订单中查看").fetchSemanticsNodes().isNotEmpty() }
    }

    // Text measured as drawn, so the row's title and note leave its buttons their height.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReportRowOpensItsSample() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        Robolectric.buildActivity(ReportActivity::class.java).setup().visible()
        TestSession.waitUntil { compose.onAllNodesWithText("查看样例").fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo brings the first 查看样例 into view before the tap, since the list may place
        // it off screen.
        TestSession.tap(compose.onAllNodesWithText("查看样例").onFirst().performScrollTo())
        TestSession.waitUntil { compose.onAllNodesWithText("本命性格深度报告（样例）").fetchSemanticsNodes().isNotEmpty() }
    }

    /** A sample open when its reports page is recreated (the phone turned) closes rather than showing blank. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSampleOpenWhenItsPageIsRecreatedCloses() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val page = Robolectric.buildActivity(ReportActivity::class.java).setup().visible()
        TestSession.waitUntil { compose.onAllNodesWithText("查看样例").fetchSemanticsNodes().isNotEmpty() }
        TestSession.tap(compose.onAllNodesWithText("查看样例").onFirst().performScrollTo())
        TestSession.waitUntil { compose.onAllNodesWithText("本命性格深度报告（样例）").fetchSemanticsNodes().isNotEmpty() }

        // recreate() on the controller destroys and rebuilds the activity, as a configuration
        // change does.
        page.recreate()
        TestSession.idle(600)
        // No 报告样例 node after the rebuild means the sample was neither kept nor restored.
        assertEquals(0, compose.onAllNodesWithText("报告样例").fetchSemanticsNodes().size)
    }
}
