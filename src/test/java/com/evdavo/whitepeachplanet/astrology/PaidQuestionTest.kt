/*
 * Drives QuestionAnsActivity under Robolectric and finds its Compose nodes through the test rule
 * to check how a question gets ordered. Each test logs in, creates its records with
 * AstrologyTestKit, then taps nodes found by text or by their set-text action and waits for a
 * dialog, a started activity or a toast. On the paid path, the two fields and 提交 lead to
 * WalletDialogFragment, and its pay click leads to the next started activity; the backend's orders
 * rows are then read back. The validation test compares the order count before and after two
 * rejected submits. The double-chart test reads the pair the page chose, swaps one name in
 * RefereeSelectDialog, and waits for the new label.
 */
package com.evdavo.whitepeachplanet.astrology

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.QuestionAnsActivity
import com.evdavo.whitepeachplanet.activity.ReportOrderPaySuccessActivity
import com.evdavo.whitepeachplanet.databinding.DialogWalletBinding
import com.evdavo.whitepeachplanet.databinding.RefereeDialogLayoutBinding
import com.evdavo.whitepeachplanet.dialog.RefereeSelectDialog
import com.evdavo.whitepeachplanet.dialog.WalletDialogFragment
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A 1V1 question on my chart is ordered with the single-chart tool, paid from the wallet, and the success page follows; the double-chart tool takes the two records picked for it; a question without its question or situation is not ordered. */
@RunWith(AppTestRunner::class)
class PaidQuestionTest {
    /**
     * The empty rule hosts no content of its own; it searches the Compose UI of whatever activity
     * the test has built with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aQuestionOnMyChartIsOrderedAndPaid() {
        TestSession.login()
        // The wait below matches this nickname as a substring, since the page may show it inside a
        // longer label.
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        // The paid path below expects the balance to cover the order, so the wallet is filled
        // before the page opens.
        AstrologyTestKit.rechargeWallet()
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionAnsActivity::class.java)
        val page = Robolectric.buildActivity(QuestionAnsActivity::class.java, intent).setup().visible().get()
        TestSession.waitUntil { compose.onAllNodesWithText("桃小星", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // Fields are picked by their order among editable nodes: index 0 is the question and index
        // 1 the situation, as the validation test's toasts confirm; reordering the page's fields
        // would swap them.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("我适合什么样的工作？")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("大学毕业两年，想换行业")
        TestSession.tap(compose.onNodeWithText("提交"))

        // firstOrNull { it.isAdded } skips an instance that is listed but not attached, and
        // waitFor keeps polling until an added one exists.
        val wallet = TestSession.waitFor { page.supportFragmentManager.fragments.filterIsInstance<WalletDialogFragment>().firstOrNull { it.isAdded } }
        // The dialog is data-bound, so its binding is taken from the root view; the !! fails the
        // test if the view was not inflated with DialogWalletBinding.
        val view = DataBindingUtil.getBinding<DialogWalletBinding>(wallet.requireView())!!
        // Empty balance text means the wallet has not loaded yet, so the dialog is not touched
        // before it fills.
        TestSession.waitUntil { view.tvBalance.text.isNotEmpty() }
        view.cbAgreeOnlinePolicy.isChecked = true
        TestSession.idle(600)
        view.tvPay.performClick()

        // Robolectric removes the intent from the queue when nextStartedActivity returns it, so it
        // can only be read once.
        val success = TestSession.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(ReportOrderPaySuccessActivity::class.java.name, success.component?.className)
        // last() assumes the newest order is appended at the end of the stored rows; orderContent
        // carries the question and userProfiles[0] the record it was asked on.
        val order = AstrologyTestKit.backendRows("orders").last()
        assertEquals(1, order.getInt("status"))
        assertEquals("我适合什么样的工作？", order.getJSONObject("orderContent").getString("consultQuestion"))
        assertEquals("桃小星", order.getJSONArray("userProfiles").getJSONObject(0).getString("nickname"))
        // Robolectric does not launch started activities by itself, so the success page is built
        // from the captured intent.
        Robolectric.buildActivity(ReportOrderPaySuccessActivity::class.java, success).setup().visible().get()
        TestSession.waitUntil { compose.onAllNodesWithText("问题已提交，占星师解答后会通知你").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aQuestionWithoutItsSituationIsNotOrdered() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionAnsActivity::class.java)
        Robolectric.buildActivity(QuestionAnsActivity::class.java, intent).setup().visible().get()
        TestSession.waitUntil { compose.onAllNodesWithText("桃小星", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The count is taken before any submit, so the final check holds whatever rows earlier
        // tests left.
        val orders = AstrologyTestKit.backendRows("orders").size

        TestSession.tap(compose.onNodeWithText("提交"))
        // With both fields empty the question is checked first; filling only the question moves
        // the rejection on to the situation.
        TestSession.waitUntil { TestSession.lastToast() == "请输入想要咨询的问题" }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("我适合什么样的工作？")
        TestSession.tap(compose.onNodeWithText("提交"))
        TestSession.waitUntil { TestSession.lastToast() == "请输入现状描述" }
        // Gives any late request time to land before the rows are counted again.
        TestSession.idle(500)
        assertEquals(orders, AstrologyTestKit.backendRows("orders").size)
    }

    @Test
    fun theDoubleChartToolTakesTheTwoRecordsPickedForIt() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        // Three records mean that the preselected pair leaves exactly one out, and that one
        // becomes the name swapped in.
        AstrologyTestKit.record("桃小月", "1997-05-01 10:30", RelationEnums.LOVER.code())
        AstrologyTestKit.record("桃小花", "1998-07-01 09:00", RelationEnums.PARENT.code())
        val page = AstrologyTestKit.questionPageWithTool(compose, "双人合盘")
        // The pair is read from the screen, because the test does not fix which two records the
        // page preselects; waitFor failing with an AssertionError is what the catch relies on.
        val pair = try {
            TestSession.waitFor {
                compose.onAllNodesWithText(" & ", substring = true).fetchSemanticsNodes()
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.firstOrNull { " & " in it.text }?.text
            }
        } catch (e: AssertionError) {
            // Says what the record row shows instead ("选择档案", one name, or no row at all).
            throw AssertionError("no pair shown; screen: " + compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
                .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.joinToString(" | "), e)
        }
        // Destructuring throws if the label holds only one name.
        val (kept, dropped) = pair.split(" & ")
        // single() throws unless exactly one of the three names lies outside the pair, so the pair
        // must be two distinct known records.
        val third = listOf("桃小星", "桃小月", "桃小花").single { it != kept && it != dropped }

        // The picker opens with the pair chosen; one of them is swapped for the third record.
        TestSession.tap(compose.onAllNodesWithText(pair).onFirst())
        // The dialog's view stays null until it is created, so the lookup is polled.
        val picker = TestSession.waitFor {
            page.supportFragmentManager.fragments.filterIsInstance<RefereeSelectDialog>().firstOrNull()?.view
        }
        // The (2/2) header means both slots start filled.
        AstrologyTestKit.waitForText(picker, "请选择咨询人(2/2)")
        AstrologyTestKit.waitForText(picker, third) // the records load after the picker opens
        // The dropped name is unticked before the third is ticked, so the picker never needs to
        // hold three.
        AstrologyTestKit.clickText(picker, dropped)
        AstrologyTestKit.clickText(picker, third)
        Thread.sleep(600)
        // After confirming, the label is expected to keep the kept name first, as "$kept &
        // $third".
        DataBindingUtil.getBinding<RefereeDialogLayoutBinding>(picker)!!.sureTv.performClick()

        TestSession.waitUntil { compose.onAllNodesWithText("$kept & $third").fetchSemanticsNodes().isNotEmpty() }
    }
}
