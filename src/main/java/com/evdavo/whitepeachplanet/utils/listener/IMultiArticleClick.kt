package com.evdavo.whitepeachplanet.utils.listener

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse

/**
 * Selection state and click callbacks for article lists with edit mode and multi-select.
 */
interface IMultiArticleClick {
    /**
     *   是否处于编辑模式
     */
    var isEditMode: Boolean
    /**
     * 是否全选
     */
    var isSelectAll: Boolean
    /**
     * 是否允许多选
     */
    var isAllowMultiSelect: Boolean
    /**
     * 选中的id // 取消选中后从ids中移除
     */
    var selectedIds: List<String>
    /**
     * item项是否可选
     */
    val isItemSelectable: Boolean
    var itemSelectListener: (article: ArticleResponse.Article, position: Int, isChecked: Boolean) -> Unit

    var itemClickListener: (article: ArticleResponse.Article, position: Int) -> Unit

    /**
     * Nullable, so long-press handling is optional; the two listeners above must always be
     * assigned.
     */
    var itemLongClickListener: ((BaseViewHolder, ArticleResponse.Article) -> Unit)?

    fun setShowCheckbox(show: Boolean)
}
