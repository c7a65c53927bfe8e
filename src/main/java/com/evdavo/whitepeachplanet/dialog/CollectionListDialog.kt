/*
 * A dialog that lists the user's collections, lets them tick one and adds a previously supplied
 * article to it. On creation it asks the view model to load collections and starts observing
 * favoriteDone. Compose collects collectionFlow into the list. Tapping a row only moves
 * selectedIndex, which recomposes the tick icons. "完成" sends the selected collection id and the
 * article id to the view model. When favoriteDone fires, the article is updated in place,
 * broadcast, handed to onArticleSelected, and the dialog closes. The create button opens
 * EditFavoriteActivity and reloads the list on a non-zero result.
 */
package com.evdavo.whitepeachplanet.dialog

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.EditFavoriteActivity
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse.Article
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.viewmodel.CollectionViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

class CollectionListDialog : ComposeDialog() {

    companion object {
        /**
         * Maximum list height in dp. Each row is 57dp plus a 0.5dp divider, so about five rows
         * (287 / 57.5 ≈ 5) fit before the list scrolls.
         */
        private const val MAX_SCROLL_HEIGHT = 287
    }

    private val viewModel: CollectionViewModel by viewModels()

    /**
     * Article to favorite, supplied by the caller through setSelectedArticle. While it is null,
     * confirming sends nothing and a favoriteDone event changes nothing.
     */
    private var selectedArticle: Article? = null

    // 当前选中的收藏夹下标
    private val selectedIndex = mutableIntStateOf(0)

    /**
     * Called with the updated article after a successful favorite, right before the dialog
     * dismisses itself.
     */
    var onArticleSelected: (Article) -> Unit = {}

    @Composable
    override fun Content() {
        CollectionContent()
    }

    @Preview
    @Composable
    fun CollectionContent() {
        // Starts from an empty list, so the LazyColumn shows no rows until the view model's flow
        // emits.
        val collections = viewModel.collectionFlow.collectAsState(initial = emptyList())
        val colors = PlanetTheme.colors

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .background(
                    color = colors.surface,
                    shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)
                )
        ) {
            // 标题栏
            Row(
                modifier = Modifier
                    .height(57.dp)
                    .padding(top = 25.dp)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "选择收藏夹",
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    fontSize = 16.sp
                )
                // The whole icon-plus-label row is the tap target for creating a collection.
                Row(
                    modifier = Modifier.noDoubleClickableModifierWithDefaults(
                        onClick = { onNewCollectionClick() }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_collection_add),
                        contentDescription = ""
                    )
                    Text(
                        text = "新建收藏夹",
                        modifier = Modifier.padding(start = 5.dp),
                        color = colors.textPrimary,
                        fontSize = 16.sp
                    )
                }
            }

            // 收藏夹列表
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 0.dp, max = MAX_SCROLL_HEIGHT.dp)
            ) {
                // Passes the State itself rather than its value, so the list builder reads the
                // current value each time the lazy scope is built.
                collectionList(collections, this)
            }

            // 完成按钮
            Divider(
                thickness = 0.5.dp,
                color = colors.divider
            )
            // The confirm action reads the same collections State as the list, so the index it
            // resolves matches the rows on screen.
            Row(
                modifier = Modifier
                    .noDoubleClickableModifierWithDefaults(
                        onClick = { onConfirmClick(collections) }
                    )
            ) {
                Text(
                    text = "完成",
                    modifier = Modifier
                        .padding(vertical = 18.dp)
                        .weight(1f),
                    color = colors.accent,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // 收藏列表构建
    private fun collectionList(
        collections: State<List<CollectionResponse.Collection>>,
        scope: LazyListScope
    ) {
        val collectionList = collections.value
        // Every item except the last gets a divider. With three collections, dividers follow index
        // 0 and 1 only.
        scope.itemsIndexed(collectionList) { index, collection ->
            CollectionItem(collection, index, index != collections.value.size - 1)
        }
    }

    // 收藏项组件
    @Composable
    fun CollectionItem(
        collection: CollectionResponse.Collection,
        index: Int,
        isDivideLine: Boolean
    ) {
        // Builds a line such as "3个内容·公开". An isOpened of 0 shows the private label; any other
        // value shows public.
        val postNumStr = "${collection.count}个内容·"
        val openStatusStr = if (collection.isOpened == 0) "仅自己可见" else "公开"
        val infoStr = postNumStr + openStatusStr
        val colors = PlanetTheme.colors

        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .noDoubleClickableModifierWithDefaults(
                    onClick = { onItemSelected(index) }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(57.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = collection.name,
                    color = colors.textPrimary,
                    fontSize = 14.sp,
                    lineHeight = 14.sp
                )
                Text(
                    text = infoStr,
                    modifier = Modifier.padding(top = 2.dp),
                    color = colors.textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 12.sp
                )
            }
            // Reading selectedIndex.intValue during composition means changing it in
            // onItemSelected recomposes the rows, moving the tick to the new index.
            Image(
                painter = painterResource(
                    id = if (index == selectedIndex.intValue) R.mipmap.ic_collection_selected else R.mipmap.ic_collection_unselected
                ),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }

        if (isDivideLine) {
            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 0.5.dp,
                color = colors.divider
            )
        }
    }

    // 确认收藏点击
    private fun onConfirmClick(collections: State<List<CollectionResponse.Collection>>) {
        // selectedIndex starts at 0, so the first collection counts as chosen by default.
        // getOrNull makes confirm a silent no-op when the list is empty or the index is past the
        // end after a reload.
        val collection = collections.value.getOrNull(selectedIndex.intValue) ?: return
        addToFavorite(collection.id)
    }

    // 项目选中
    private fun onItemSelected(index: Int) {
        // Only records the index. Bounds are checked later in onConfirmClick.
        selectedIndex.intValue = index
    }

    override fun onDialogViewCreated() {
        // Loads collections with the same argument used for the reload after a collection is
        // created.
        viewModel.loadCollection(1)
        // Observed with the dialog as lifecycle owner, so completion events arrive only while the
        // dialog is active.
        viewModel.favoriteDone.observe(this) { onArticleIgnoreCollect(it) }
    }

    // 收藏成功后更新文章状态并关闭弹窗
    private fun onArticleIgnoreCollect(unit: Unit) {
        selectedArticle?.let {
            // Mutates the same Article object the caller passed in, so the caller's reference also
            // sees the incremented count and favorite flag. The object is then broadcast as an
            // UPDATE action.
            it.favoriteCount = it.favoriteCount!!.plus(1)
            it.isFavorite = true
            ArticleActionUpdateUtils.postArticleAction(ArticleActionEnums.UPDATE, it)
            onArticleSelected.invoke(it)
            dismiss()
        }
    }

    // 新建收藏点击
    private fun onNewCollectionClick() {
        val intent = Intent(requireContext(), EditFavoriteActivity::class.java)
        // The result comes back through Router's callback rather than an override in this dialog.
        Router.findFragment(this).startActivityForResult(intent) { resultCode, _ ->
            onEditFavoriteResult(resultCode)
        }
    }

    // 收藏结果处理
    private fun onEditFavoriteResult(resultCode: Int) {
        // Any non-zero code reloads the list. This includes Activity.RESULT_OK (-1), while
        // RESULT_CANCELED (0) leaves the list as it is.
        if (resultCode != 0) {
            viewModel.loadCollection(1)
        }
    }

    /**
     * Must be called before the user confirms; otherwise addToFavorite has no article id to send.
     */
    fun setSelectedArticle(article: Article?) {
        selectedArticle = article
    }

    fun getSelectedArticle(): Article? = selectedArticle

    /**
     * Sends the request only when an article is set. The result arrives later through
     * favoriteDone, not as a return value here.
     */
    private fun addToFavorite(collectionId: String) {
        selectedArticle?.let {
            viewModel.addToFavorite(it.id, collectionId)
        }
    }
}
