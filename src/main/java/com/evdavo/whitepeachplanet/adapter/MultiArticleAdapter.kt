/*
 * Shows a list of ArticleResponse.Article items in five layouts, picking one per row in
 * getItemType and letting the provider registered for that view type build and bind it. Each
 * provider inflates its layout through DataBinding, and on bind hands the adapter, holder and item
 * to the row's root view when that view is a BaseArticleView. The rest of the class keeps flags
 * and callbacks behind the IArticleModelAction and IMultiArticleClick methods. Each setter writes
 * one private field that a single getter reads back. Long press defaults to opening the
 * collection-list dialog for the article.
 */
package com.evdavo.whitepeachplanet.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.databinding.LongTextItemImageRightBinding
import com.evdavo.whitepeachplanet.databinding.ViewLongTextItemImageBottomBinding
import com.evdavo.whitepeachplanet.databinding.ViewLongTextItemNoImageBinding
import com.evdavo.whitepeachplanet.databinding.ViewShortTextItemBinding
import com.evdavo.whitepeachplanet.databinding.ViewShortTextVideoItemBinding
import com.evdavo.whitepeachplanet.dialog.CollectionListDialog
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.utils.listener.IArticleModelAction
import com.evdavo.whitepeachplanet.utils.listener.IMultiArticleClick
import com.evdavo.whitepeachplanet.view.multi.BaseArticleView
import evdavo.taobaibai.net.utils.Utils

/**
 * 多类型布局帖子适配器
 * 统一管理所有类型的帖子Item：无图文本、底部单图、右侧单图、短文本、视频
 * 支持话题、@用户与搜索词高亮
 */
class MultiArticleAdapter(
    searchStringStr: String = "",
    private var itemClickCallback: (ArticleResponse.Article, Int, Boolean) ->Unit
) : BaseProviderMultiAdapter<ArticleResponse.Article>(ArrayList()), IArticleModelAction, IMultiArticleClick {

    // ====================== 核心配置 ======================
    private var searchStrings: List<String> = mutableListOf(searchStringStr)

    /**
     * View type ids: getItemType returns one of these, and each provider's default itemViewType is
     * one of them, which is how a row type is paired with a layout.
     */
    companion object {
        const val TYPE_NO_IMAGE = 1
        const val TYPE_BOTTOM_IMAGE = 2
        const val TYPE_RIGHT_IMAGE = 3
        const val TYPE_VIDEO = 4
        const val TYPE_SHORT = 5

        // ====================== 收藏夹对话框 ======================
        private fun showCollectionDialog(model: ArticleResponse.Article) {
            // When Utils.getTopFragmentActivity gives null, the let block is skipped and no dialog
            // appears, with no error reported.
            val activity = Utils.getTopFragmentActivity()
            activity?.let {
                val collectionDialog = CollectionListDialog()
                collectionDialog.setSelectedArticle(model)
                collectionDialog.show2(it.supportFragmentManager)
            }
        }
    }

    // ====================== 编辑与多选配置 ======================
    private var editable = false
    /**
     * Flag pairs are not matched by name: editable is set by setEditMode and read by
     * isAllowMultiSelect; removable by setShowCheckbox and isEditMode; selectable by setSelectAll
     * and isSelectAll; checkable by setItemSelectable and isItemSelectable. removable starts true,
     * so removeAt works until setShowCheckbox(false) is called.
     */
    private var removable = true
    private var selectable = false
    private var checkable = false

    // ====================== 维护回调 ======================
    private var itemChildClickListener: ((BaseViewHolder, ArticleResponse.Article) -> Unit)? = null

    // ====================== 初始化：注册所有Item类型 ======================
    init {
        // 注册5种Item类型，和Layout一一对应
        addItemProvider(LongArticleNoImageAdapter())    // 无图文本帖子
        // Rows are matched to providers by itemViewType, not by the order of these calls, so
        // reordering them does not change which layout a row gets.
        addItemProvider(LongArticleBottomImageAdapter())// 底部单图帖子
        addItemProvider(LongArticleRightImageAdapter()) // 右侧单图帖子
        addItemProvider(ShortArticleVideoAdapter())       //视频帖子
        addItemProvider(ShortArticleAdapter())          // 短文本帖子
    }

    // 默认弹出收藏夹选择对话框
    private var itemLongClickCallback: (ArticleResponse.Article, Int) -> Unit = { model, _ ->
        showCollectionDialog(model)
    }

    /**
     * 多帖布局基类
     * 用DataBinding创建条目View，并交给BaseArticleView绑定数据
     */
    inner abstract class BaseArticleProvider<VH : ViewDataBinding> : BaseItemProvider<ArticleResponse.Article>() {

        /**
         * If the inflated root view is not a BaseArticleView, the safe cast yields null and the
         * row stays unbound without any error. Every layout used here therefore needs such a view
         * at its root.
         */
        override fun convert(helper: BaseViewHolder, item: ArticleResponse.Article) {
            // 交给自定义帖子View绑定数据
            (helper.itemView as? BaseArticleView<*>)?.bindArticle(
                this@MultiArticleAdapter,helper,item
            )
        }

        /**
         * Inflates the subclass's layoutId with attachToRoot false, because the RecyclerView
         * attaches the row itself, and wraps the root view in a BaseDataBindingHolder typed to
         * that provider's binding class.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            return BaseDataBindingHolder<VH>(
                DataBindingUtil.inflate<VH>(
                    LayoutInflater.from(parent.context),
                    layoutId,
                    parent,
                    false
                ).root
            )
        }
    }

    // ====================== 无图文本帖子 ======================
    inner class LongArticleNoImageAdapter(override val itemViewType:Int = TYPE_NO_IMAGE,override val layoutId:Int = R.layout.z6
    ) : BaseArticleProvider<ViewLongTextItemNoImageBinding>()

    // ====================== 底部单图帖子 ======================
    inner class LongArticleBottomImageAdapter(override val itemViewType:Int = TYPE_BOTTOM_IMAGE,override val layoutId:Int = R.layout.x6
    ) : BaseArticleProvider<ViewLongTextItemImageBottomBinding>()

    // ====================== 右侧单图帖子 ======================
    inner class LongArticleRightImageAdapter(override val itemViewType:Int = TYPE_RIGHT_IMAGE,override val layoutId:Int = R.layout.y6
    ): BaseArticleProvider<LongTextItemImageRightBinding>()

    // ====================== 短文本帖子 ======================
    inner class ShortArticleAdapter(override val itemViewType:Int = TYPE_SHORT,override val layoutId:Int = R.layout.D6
    ): BaseArticleProvider <ViewShortTextItemBinding>()

    // ====================== 视频帖子 ======================
    inner class ShortArticleVideoAdapter(override val itemViewType:Int = TYPE_VIDEO,override val layoutId:Int = R.layout.E6
    ): BaseArticleProvider <ViewShortTextVideoItemBinding>()

    // ====================== 核心：根据数据自动判断类型 ======================
    override fun getItemType(
        data: List<ArticleResponse.Article>,
        position: Int
    ): Int {
        /**
         * Throws if position is outside data; the library calls this only with positions inside
         * the current list.
         */
        val article = data[position]
        /**
         * Checks run top-down and the first hit wins. Short articles go by isVideo (not video
         * gives 5, video gives 4) whatever their images. Long ones go by image count: null or
         * empty gives 1, exactly one gives 3, two or more gives 2.
         */
        val type = when {
            // 短文本 → 短文本布局
            article.shortOrLongArticle == ArticleTypeEnum.APP_SHORT_ARTICLE.type && !article.isVideo -> TYPE_SHORT
            // When shortOrLongArticle is not the short type, isVideo is ignored, so a long video
            // article still gets one of the image layouts.
            article.shortOrLongArticle == ArticleTypeEnum.APP_SHORT_ARTICLE.type && article.isVideo -> TYPE_VIDEO
            // 无图
            article.images.isNullOrEmpty() -> TYPE_NO_IMAGE
            // 1张图 → 右侧单图
            article.images?.size == 1 -> TYPE_RIGHT_IMAGE
            // 多张图 → 底部图片
            else -> TYPE_BOTTOM_IMAGE
        }
        return type
    }

    /**
     * setSelectAll and isSelectAll both use the selectable field.
     */
    override fun setSelectAll(selectAll: Boolean) {
        this.selectable = selectAll
    }

    override fun setShowCheckbox(
        removable: Boolean
    ) {
        this.removable = removable
    }

    /**
     * Replaces searchStrings outright, so the list given here is what getSelectedIds later
     * returns. The constructor's search string is dropped at that point.
     */
    override fun setSelectedIds(
        ids: List<String>
    ) {
        this.searchStrings = ids
    }

    override fun setEditMode(
        editMode: Boolean
    ) {
        this.editable = editMode
    }

    /**
     * Overwrites itemLongClickCallback, which getItemClickListener also returns, so this replaces
     * the default collection-dialog action.
     */
    override fun setItemClickListener(
        listener: (ArticleResponse.Article, Int) -> Unit
    ) {
        this.itemLongClickCallback = listener
    }

    /**
     * Stores the listener in itemChildClickListener, the field getItemLongClickListener returns.
     * Passing null clears it.
     */
    override fun setItemLongClickListener(
        listener: ((BaseViewHolder, ArticleResponse.Article) -> Unit)?
    ) {
        this.itemChildClickListener = listener
    }

    /**
     * Removal happens only while isEditMode() is true, which reads the removable flag. Otherwise
     * the call is silently ignored and the list is unchanged.
     */
    override fun removeAt(position: Int) {
        if (isEditMode()) {
            super.removeAt(position)
        } else {
            return
        }
    }

    /**
     * Scans data in order and stops at the first id match, so with duplicate ids the earlier row
     * wins. With no match it returns (-1, null), and callers must check the index before using it.
     */
    override fun getArticleById(
        id: String
    ): Pair<Int, ArticleResponse.Article?> {
        val indexedValue = data.withIndex().firstOrNull { it.value.id == id }
        return Pair(indexedValue?.index ?: -1, indexedValue?.value)
    }

    /**
     * Replaces the constructor's itemClickCallback, the same field getItemSelectListener returns.
     */
    override fun setItemSelectListener(listener: (ArticleResponse.Article, Int, Boolean) -> Unit) {
        this.itemClickCallback = listener
    }

    override fun isSelectAll(): Boolean {
        return selectable
    }

    override fun getSelectedIds(): List<String> {
        return searchStrings
    }

    override fun getItemClickListener(): (ArticleResponse.Article, Int) -> Unit {
        return itemLongClickCallback
    }

    override fun isAllowMultiSelect(): Boolean {
        return editable
    }

    override fun getItemSelectListener(): (ArticleResponse.Article, Int, Boolean) -> Unit {
        return itemClickCallback
    }

    override fun isEditMode(): Boolean {
        return removable
    }

    override fun getItemLongClickListener(): ((BaseViewHolder, ArticleResponse.Article) -> Unit)? {
        return itemChildClickListener
    }

    override fun setItemSelectable(
        selectable: Boolean
    ) {
        this.checkable = selectable
    }

    override fun isItemSelectable(): Boolean {
        return checkable
    }

    /**
     * 构建高亮标签Spannable
     */
    private fun buildHighlightedContent(
        article: ArticleResponse.Article,
        searchText: String
    ): SpannableStringBuilder {
        if (article.normalContent.isNullOrEmpty() == true) return SpannableStringBuilder("")
        val content = SpannableStringBuilder(article.normalContent)
        val textLength = article.normalContent!!.length

        //处理主题标签
        article.subjectTalks?.let { tags ->
            if (tags.isNotEmpty()) {
                tags.forEach { tag ->
                    if (tag.location >= 0 && tag.length + tag.location <= textLength) {
                        content.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.G)),
                            tag.location, tag.length + tag.location, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

        //处理@用户标签
        article.atUsers?.let { tags ->
            if (tags.isNotEmpty()) {
                tags.forEach { tag ->
                    if (tag.location >= 0 && tag.length + tag.location <= textLength) {
                        content.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.G)),
                            tag.location, tag.length + tag.location, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

        // 使用正则表达式查找所有匹配的搜索字符串
        if (!TextUtils.isEmpty(searchText)) {
            val pattern = Regex(searchText)
            val matches = pattern.findAll(article.normalContent ?: "")
            for (match in matches) {
                val start = match.range.first
                val end = match.range.last + 1 // 包括匹配结束字符
                content.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.G)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return content
    }
}
