/*
 * Drives the favourites flow end to end against the test backend, each step feeding the next. The
 * folder saved on EditFavoriteActivity is looked up in the backend's favorites rows, and its id is
 * then compared with favoriteContents rows, first after the collect on ArticleDetailActivity and
 * again after the move. The FavoriteActivity built partway through stays alive to the end. Its
 * recorded start intents open the folder page and the rename page, and the rename result is passed
 * back to it by hand so its list reloads. The steps must run in this order, because the move,
 * rename and delete expect the folder and its article to exist.
 */
package com.evdavo.whitepeachplanet.content

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.EditFavoriteActivity
import com.evdavo.whitepeachplanet.activity.FavoriteActivity
import com.evdavo.whitepeachplanet.activity.FavoriteArticleActivity
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_ID
import com.evdavo.whitepeachplanet.content.ContentTestKit.RISING_TITLE
import com.evdavo.whitepeachplanet.databinding.AdapterCollectionBinding
import com.evdavo.whitepeachplanet.fragment.OneFragment
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.MultiArticleBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A new folder is made, an article is collected into it, and 收藏 lists it with its count;
 * the folder opens with the article, which is taken out of it there and filed in another folder;
 * the folder is then renamed and deleted from its row's more button.
 */
@RunWith(AppTestRunner::class)
class FavoritesTest {
    /**
     * An empty compose rule hosts no content of its own; it lets the test find and click text in
     * the Compose sheets the activities show, such as the folder picker and its 完成 button.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anArticleIsCollectedIntoANewFolderAndMovedFromIt() {
        TestSession.login()
        // The logged-in user's id as a Long, so backend rows can be matched on userId and rows of
        // other users on the shared backend are ignored.
        val me = LoginUtils.getUserId().toLong()
        val edit = Robolectric.buildActivity(EditFavoriteActivity::class.java).setup().visible().get()
        edit.binding!!.input.setText("占星收藏")
        Thread.sleep(600)
        edit.binding!!.title.tvRight.performClick()
        // The edit page finishing is taken as the sign that the folder was saved before the
        // backend is read.
        TestSession.waitUntil { edit.isFinishing }
        // first throws if no matching row exists, so a failed save stops the test here; this row's
        // id is the value every later scFavoriteId check compares with.
        val folder = ContentTestKit.backendRows("favorites").first { it.getLong("userId") == me && it.getString("name") == "占星收藏" }

        val intent = ArticleDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), ArticleIntentBundle(RISING_ID))
        val page = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().visible().get()
        // waitFor returns only once page.article is non-null, so toggleCollect has an article to
        // act on.
        TestSession.waitFor { page.article }
        page.toggleCollect()
        // toggleCollect opens a folder picker; waiting until the new folder's name is present
        // keeps the click below from failing to find its node.
        TestSession.waitUntil { compose.onAllNodesWithText("占星收藏").fetchSemanticsNodes().isNotEmpty() }
        TestSession.idle(600)
        compose.onNodeWithText("占星收藏").performClick()
        TestSession.idle(600)
        compose.onNodeWithText("完成").performClick()
        // The article's isFavorite flag turning true marks the save as done before the backend
        // rows are read.
        TestSession.waitUntil { page.article?.isFavorite == true }
        // The link row must name both this article and the new folder, so a collect into any other
        // folder does not pass.
        assertTrue(ContentTestKit.backendRows("favoriteContents").any {
            it.getString("scContentId") == RISING_ID && it.getString("scFavoriteId") == folder.getString("id")
        })

        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().visible().get()
        val listed = TestSession.waitFor { favorites.adapter.data.firstOrNull { it.name == "占星收藏" } }
        // A count of 1, because the folder holds only the article collected above.
        assertEquals(1, listed.count)

        // The row is found by the folder's index in the adapter data, so the click hits it even
        // when other folders are listed first.
        ContentTestKit.row(favorites.binding!!.recyclerView, favorites.adapter.data.indexOf(listed)).performClick()
        // Robolectric records the intent that the row click started for a result; it is replayed
        // into a new FavoriteArticleActivity, because nothing starts that activity on its own.
        val opened = shadowOf(favorites).nextStartedActivityForResult
        val page2 = Robolectric.buildActivity(FavoriteArticleActivity::class.java, opened.intent).setup().visible().get()
        // single fails unless exactly one OneFragment is attached; that fragment holds the
        // folder's articles.
        val contents = page2.supportFragmentManager.fragments.filterIsInstance<OneFragment>().single()
        assertEquals(listOf(RISING_TITLE), ContentTestKit.titles { contents.adapter?.data })
        // A lambda rather than a value, so the row and its bottom bar are looked up again on every
        // call after the list changes.
        val bar = { ContentTestKit.row(contents.recyclerView!!, 0).findViewById<MultiArticleBottomView>(R.id.l0).mBinging }
        Thread.sleep(600)
        bar().llCollection.performClick()
        TestSession.waitUntil { !bar().ivCollection.isSelected }
        // Un-collecting must leave no link row at all for this article and this user, not just
        // none in the folder.
        assertTrue(ContentTestKit.backendRows("favoriteContents").none { it.getString("scContentId") == RISING_ID && it.getLong("userId") == me })

        // Past the button's 800 ms guard against double taps.
        TestSession.idle(900)
        bar().llCollection.performClick()
        // With the article no longer collected, the same button opens the picker again, and this
        // time 默认收藏夹 is picked.
        TestSession.waitUntil { compose.onAllNodesWithText("默认收藏夹").fetchSemanticsNodes().isNotEmpty() }
        TestSession.idle(600)
        compose.onNodeWithText("默认收藏夹").performClick()
        TestSession.idle(600)
        compose.onNodeWithText("完成").performClick()
        TestSession.waitUntil { bar().ivCollection.isSelected }
        // single also checks that the move left exactly one link row, not a second one beside the
        // old row.
        val moved = ContentTestKit.backendRows("favoriteContents").single { it.getString("scContentId") == RISING_ID && it.getLong("userId") == me }
        assertTrue(moved.getString("scFavoriteId") != folder.getString("id"))

        // The folder's row shows its name; its more button's sheet renames the folder, then deletes it.
        val folderRow = { ContentTestKit.row(favorites.binding!!.recyclerView, favorites.adapter.data.indexOfFirst { it.id == folder.getString("id") }) }
        // Opens the row's more sheet and clicks the entry showing choice. It idles 900 ms, as
        // before the earlier second tap, and requires the button to be laid out with a height
        // above 0. It then takes the list R.id.ye from the latest showing dialog and clicks the
        // single row that shows the choice.
        val more = { choice: String ->
            TestSession.idle(900)
            val button = DataBindingUtil.getBinding<AdapterCollectionBinding>(folderRow())!!.llMore
            assertTrue(button.height > 0)
            button.performClick()
            val choices = TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<RecyclerView>(R.id.ye)
            (0 until choices.adapter!!.itemCount).map { ContentTestKit.row(choices, it) }.single { ContentTestKit.shows(it, choice) }.performClick()
        }
        assertTrue(ContentTestKit.shows(folderRow(), "占星收藏"))
        more("编辑收藏夹")
        val editing = shadowOf(favorites).nextStartedActivityForResult
        val rename = Robolectric.buildActivity(EditFavoriteActivity::class.java, editing.intent).setup().visible().get()
        rename.binding!!.input.setText("星盘收藏")
        Thread.sleep(600)
        rename.binding!!.title.tvRight.performClick()
        TestSession.waitUntil { rename.isFinishing }
        // Robolectric does not route a result between separately built activities on its own, so
        // the rename page's result code and intent are handed to FavoriteActivity here, and its
        // row then shows the new name.
        shadowOf(favorites).receiveResult(editing.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        TestSession.waitUntil { ContentTestKit.shows(folderRow(), "星盘收藏") }
        more("删除收藏夹")
        TestSession.idle(900)
        // The delete choice asks for confirmation in a dialog, so 确定 is clicked inside that
        // dialog's decor view.
        TestSession.clickText(TestSession.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "确定")
        // The folder must leave both the list and the backend.
        TestSession.waitUntil { favorites.adapter.data.none { it.id == folder.getString("id") } }
        assertTrue(ContentTestKit.backendRows("favorites").none { it.getString("id") == folder.getString("id") })
    }
}
