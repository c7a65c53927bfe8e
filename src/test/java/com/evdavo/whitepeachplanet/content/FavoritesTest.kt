package com.evdavo.whitepeachplanet.content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.EditFavoriteActivity
import com.evdavo.whitepeachplanet.activity.FavoriteActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_ID
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** B10: a new folder is made, an article is collected into it, and 收藏 lists it with its count. */
@RunWith(AppTestRunner::class)
class FavoritesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anArticleIsCollectedIntoANewFolder() {
        TestSession.login()
        val me = LoginUtils.getUserId().toLong()
        val edit = Robolectric.buildActivity(EditFavoriteActivity::class.java).setup().visible().get()
        edit.binding!!.input.setText("占星收藏")
        Thread.sleep(600)
        edit.binding!!.title.tvRight.performClick()
        TestSession.waitUntil { edit.isFinishing }
        val folder = ContentTestKit.backendRows("favorites").first { it.getLong("userId") == me && it.getString("name") == "占星收藏" }

        val intent = ArticleDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(RISING_ID))
        val page = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().visible().get()
        TestSession.waitFor { page.article }
        page.toggleCollect()
        TestSession.waitUntil { compose.onAllNodesWithText("占星收藏").fetchSemanticsNodes().isNotEmpty() }
        TestSession.idle(600)
        compose.onNodeWithText("占星收藏").performClick()
        TestSession.idle(600)
        compose.onNodeWithText("完成").performClick()
        TestSession.waitUntil { page.article?.isFavorite == true }
        assertTrue(ContentTestKit.backendRows("favoriteContents").any {
            it.getString("scContentId") == RISING_ID && it.getString("scFavoriteId") == folder.getString("id")
        })

        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().visible().get()
        val listed = TestSession.waitFor { favorites.adapter.data.firstOrNull { it.name == "占星收藏" } }
        assertEquals(1, listed.count)
    }
}
