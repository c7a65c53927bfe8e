/*
 * Shows article topic tags as plain strings, handing each string to the adapter_article_tags
 * binding through setData. Because executePendingBindings is not called, the view picks up the
 * value on the next binding pass.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterArticleTagsBinding

/**
 * 文章 话题标签
 */
class ArticleTagsAdapter :
    BaseQuickAdapter<String,BaseDataBindingHolder<AdapterArticleTagsBinding>>(R.layout.adapter_article_tags) {
    override fun convert(holder: BaseDataBindingHolder<AdapterArticleTagsBinding>, item: String) {
        holder.dataBinding?.setData(item)
    }



}
