/*
 * Contract for an article list that supports edit mode, select-all and multi-select. The host
 * keeps flags for edit mode, select-all and item selectability, plus the list of selected ids. It
 * also holds the select, click and long-click callbacks that item views read through the getters.
 */
package com.evdavo.whitepeachplanet.utils.listener

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse

interface IMultiArticleClick {
    /**
     *   是否处于编辑模式
     */
    fun isEditMode(): Boolean
    fun setEditMode(editMode: Boolean)
    /**
     * 是否全选
     */
    fun isSelectAll(): Boolean
    fun setSelectAll(selectAll: Boolean)
    /**
     * 是否允许多选
     */
    fun isAllowMultiSelect(): Boolean
    /**
     * 选中的id // 取消选中后从ids中移除
     */
    fun getSelectedIds(): List<String>
    /**
     * Replaces the whole selection; an unchecked id must be left out of the list passed here.
     */
    fun setSelectedIds(ids: List<String>)
    /**
     * item项是否可选
     */
    fun isItemSelectable(): Boolean
    fun setItemSelectable(selectable: Boolean)
    /**
     * Gets the article, its adapter position and the new checked state for each toggle.
     */
    fun getItemSelectListener(): (article: ArticleResponse.Article, position: Int, isChecked: Boolean) -> Unit
    fun setItemSelectListener(listener: (ArticleResponse.Article, Int, Boolean) -> Unit)

    fun getItemClickListener(): (article: ArticleResponse.Article, position: Int) -> Unit
    fun setItemClickListener(listener: (ArticleResponse.Article, Int) -> Unit)

    /**
     * Nullable, unlike the select and click listeners, so callers must check it before invoking.
     */
    fun getItemLongClickListener(): ((BaseViewHolder, ArticleResponse.Article) -> Unit)?
    fun setItemLongClickListener(listener: ((BaseViewHolder, ArticleResponse.Article) -> Unit)?)

    fun setShowCheckbox(show: Boolean)
}
