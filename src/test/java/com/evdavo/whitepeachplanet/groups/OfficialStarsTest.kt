package com.evdavo.whitepeachplanet.groups

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.OfficialStarActivity
import com.evdavo.whitepeachplanet.groups.GroupTestKit.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The official planets page shows the user's planets and, below, all the others. */
@RunWith(AppTestRunner::class)
class OfficialStarsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNewUserHasNoPlanetAndSeesEveryPlanetBelow() {
        TestSession.login()
        Robolectric.buildActivity(OfficialStarActivity::class.java).setup().visible()

        TestSession.waitUntil { compose.shown("当前尚未加入任何星球噢~") && tiles() > 0 }
        // The seed holds three planets; each is one tile of the grid that opens it.
        assertEquals(3, tiles())
        assertFalse(compose.shown("暂无更多星球噢~"))
    }

    private fun tiles() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().size
}
