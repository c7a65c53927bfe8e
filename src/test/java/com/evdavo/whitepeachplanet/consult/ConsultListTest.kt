/*
 * Checks the consult list and the astrologer search against the backend's seeded data. It builds
 * the list activity and waits for the fragment of type 0 to publish a non-empty first page. The
 * nicknames on that page must include three astrologers and exclude 每日星象君. It then opens the
 * search result page for 塔罗 and expects exactly one match.
 */
package com.evdavo.whitepeachplanet.consult

import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.AstrologerConsultListActivityNew
import com.evdavo.whitepeachplanet.activity.AstrologerSearchResultActivity
import com.evdavo.whitepeachplanet.fragment.AstrologerConsultListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer

/** The consult list shows the platform's astrologers; a search by name narrows it. */
@RunWith(AppTestRunner::class)
class ConsultListTest {
    @Test
    fun theAllTabListsTheAstrologersAndSearchFindsOne() {
        TestSession.login()
        // The list's pull-to-refresh header spins without end; frames then follow the clock only.
        ShadowChoreographer.setPaused(true)
        val page = Robolectric.buildActivity(AstrologerConsultListActivityNew::class.java).setup().visible().get()
        // Returns null, and so keeps waiting, until the type 0 fragment exists, has a view model
        // and its first page is non-empty.
        val names = TestSession.waitFor {
            page.supportFragmentManager.fragments.filterIsInstance<AstrologerConsultListFragment>()
                .firstOrNull { it.type == 0 }?.viewModel?.pageResultLiveData?.value?.first?.takeIf { it.isNotEmpty() }
                ?.map { it.nickname }
        }
        assertTrue(names.containsAll(listOf("星语老师", "塔罗小鹿", "木星观测站")))
        assertTrue("每日星象君" !in names)

        // The search page is built from its own intent rather than reached through the list's UI.
        val intent = AstrologerSearchResultActivity.createIntent(ApplicationProvider.getApplicationContext(), "塔罗")
        val result = Robolectric.buildActivity(AstrologerSearchResultActivity::class.java, intent).setup().visible().get()
        val found = TestSession.waitFor { result.activeViewModel.pageResultLiveData.value?.first?.map { it.nickname } }
        assertEquals(listOf("塔罗小鹿"), found)
    }
}
