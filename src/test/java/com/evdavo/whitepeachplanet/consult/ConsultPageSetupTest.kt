/*
 * Three tests of the astrologer's consulting-page setup screens. Each signs in, acts on a Compose
 * screen through the empty compose rule, and checks the result elsewhere. The result is read from
 * AstrologerHomeActivity's view model, from its rendered text, or from the backend store's
 * consultSettings rows. A setup activity counts as saved once it is finishing. The home page is
 * built afterwards, so it loads what the backend now holds.
 */
package com.evdavo.whitepeachplanet.consult

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerFieldSetupActivity
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerIntroSetupActivity
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerRecommendGoodsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** An astrologer sets up the consulting page: a skilled field and a recommended service the page then shows, a declaration sent for review. */
@RunWith(AppTestRunner::class)
class ConsultPageSetupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aChosenFieldIsSavedToTheConsultingPage() {
        TestSession.login("13800000003")
        val setup = Robolectric.buildActivity(AstrologerFieldSetupActivity::class.java).setup().visible().get()
        // The field options arrive asynchronously, so the test waits until the text is in the
        // semantics tree before tapping it.
        TestSession.waitUntil { compose.onAllNodesWithText("事业学业").fetchSemanticsNodes().isNotEmpty() }
        TestSession.tap(compose.onNodeWithText("事业学业"))
        TestSession.tap(compose.onNodeWithText("保存"))
        // Finishing is the only signal taken that the save went through.
        TestSession.waitUntil { setup.isFinishing }

        val intent = Intent(ApplicationProvider.getApplicationContext(), AstrologerHomeActivity::class.java)
            .putExtra(AstrologerHomeActivity.EXTRA_USER_ID, 10003L)
        val home = Robolectric.buildActivity(AstrologerHomeActivity::class.java, intent).setup().visible().get()
        // advisoryInfo stays null until the home page has loaded. The assertion then requires the
        // chosen field to be the only skilled field.
        val info = TestSession.waitFor { home.activeViewModel.advisoryInfo.value }
        assertEquals(listOf("事业学业"), info.setting.skilledField.map { it.name })
    }

    @Test
    fun aTypedDeclarationIsSavedForReview() {
        TestSession.login("13800000003")
        val setup = Robolectric.buildActivity(AstrologerIntroSetupActivity::class.java).setup().visible().get()
        val declaration = "十年占星经验，擅长本命盘与关系合盘。"
        // hasSetTextAction selects the editable node, and onNode fails if more than one matches.
        // The field is scrolled into view before the text is typed.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput(declaration)
        TestSession.tap(compose.onNodeWithText("保存"))
        TestSession.waitUntil { setup.isFinishing }

        // single fails unless exactly one settings row has id 10003. Status 1 is the value
        // expected on the review right after saving.
        val review = ConsultTestKit.backendRows("consultSettings").single { it.getLong("id") == 10003L }.getJSONObject("declarationReview")
        assertEquals(declaration, review.getString("content"))
        assertEquals(1, review.getInt("status"))
    }

    @Test
    fun anAddedRecommendedServiceShowsOnTheConsultingPage() {
        TestSession.login("13800000001")
        val setup = Robolectric.buildActivity(AstrologerRecommendGoodsActivity::class.java).setup().visible()
        TestSession.tap(compose.onNodeWithText("十 添加推荐商品"))
        TestSession.waitUntil { compose.onAllNodesWithText("本命盘").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("本命盘").performTouchInput { click() }
        TestSession.tap(compose.onNodeWithText("下一步"))
        TestSession.tap(compose.onNodeWithText("确定"))
        // The empty-list placeholder disappearing is taken as the sign that the chosen service was
        // added.
        TestSession.waitUntil { compose.onAllNodesWithText("暂无推荐商品").fetchSemanticsNodes().isEmpty() }
        // The setup activity is torn down before the home page is built, so the text lookups below
        // match the home page's content only.
        setup.pause().stop().destroy()

        val intent = Intent(ApplicationProvider.getApplicationContext(), AstrologerHomeActivity::class.java)
            .putExtra(AstrologerHomeActivity.EXTRA_USER_ID, ConsultTestKit.STAR_TEACHER)
        Robolectric.buildActivity(AstrologerHomeActivity::class.java, intent).setup().visible()
        // The page names a recommended service by its kind.
        TestSession.waitUntil { compose.onAllNodesWithText("个人星盘").fetchSemanticsNodes().isNotEmpty() }
        // The placeholder must be absent on the home page too, not just on the setup screen.
        assertEquals(0, compose.onAllNodesWithText("暂无推荐商品").fetchSemanticsNodes().size)
    }
}
