/*
 * Opens the question page with the 幸运卡牌 tool and taps the row of three empty card slots. This
 * opens a ToolCardDialog as a child of ToolViewFragment, and the dialog holds a DWebView. The test
 * plays the web page's part by calling the bridge's call method directly with three picked cards.
 * It then waits for the Compose slots to show those three names in order.
 */
package com.evdavo.whitepeachplanet.astrology

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.dialog.ToolCardDialog
import com.evdavo.whitepeachplanet.fragment.ToolViewFragment
import com.evdavo.whitepeachplanet.model.enums.RelationEnums
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView

/** The lucky-card tool of a 1V1 question opens the card page; the cards picked there are shown on the question. */
@RunWith(AppTestRunner::class)
class DivinationToolTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A node matches only if its Text semantics list equals names exactly and in order; an empty
     * slot counts as "".
     */
    private fun slots(names: List<String>) = SemanticsMatcher("card slots $names") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == names
    }

    /**
     * Depth-first search that returns the first DWebView under view, or null if there is none.
     */
    private fun webView(view: View): DWebView? = when (view) {
        is DWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun cardsPickedWithTheLuckyCardToolAreShown() {
        TestSession.login()
        AstrologyTestKit.record("桃小星", "1996-03-21 08:30", RelationEnums.SELF.code())
        val page = AstrologyTestKit.questionPageWithTool(compose, "幸运卡牌")
        TestSession.waitUntil { compose.onAllNodesWithText("请抽取卡片").fetchSemanticsNodes().isNotEmpty() }
        // The node must show three empty slots and have a click action, so the slot row is tapped
        // and not some other text.
        TestSession.tap(compose.onNode(slots(listOf("", "", "")) and hasClickAction()))

        val cards = TestSession.waitFor {
            page.supportFragmentManager.fragments.filterIsInstance<ToolViewFragment>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ToolCardDialog>().firstOrNull { it.isAdded }
        }
        // waitFor polls until the dialog's window has been created and a DWebView appears in it.
        val web = TestSession.waitFor { cards.dialog?.window?.decorView?.let { webView(it) } }
        // The card page (H5) reports the three cards drawn through its bridge.
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        // The cards are one JSON array in a string, and that string is then placed as the string
        // value of "data", so the page's message is encoded twice.
        val picked = """[{"id":0,"name":"愚者","url":"","type":1},{"id":1,"name":"魔术师","url":"","type":0},{"id":2,"name":"女祭司","url":"","type":1}]"""
        // The bridge's call method is looked up by reflection and made accessible, so it can be
        // invoked with a method name and its JSON arguments, as the page would call it.
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "didPickLuckyCard", org.json.JSONObject().put("data", picked).toString())

        TestSession.waitUntil { compose.onAllNodes(slots(listOf("愚者", "魔术师", "女祭司"))).fetchSemanticsNodes().isNotEmpty() }
    }
}
