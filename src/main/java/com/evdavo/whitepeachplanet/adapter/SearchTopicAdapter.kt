/*
 * Binds search-result topics, highlighting the caller-supplied keywords inside each title and
 * showing article and browse counts as plain numbers. The keywords are read on every bind, so the
 * caller sets keywords before the list is shown or refreshed; changing them afterwards only
 * affects rows bound later.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemSearchTopicBinding
import com.evdavo.whitepeachplanet.`fun`.highlightKeywords
import com.evdavo.whitepeachplanet.model.entity.SearchTopicBean

class SearchTopicAdapter(list: MutableList<SearchTopicBean>) :
    BaseQuickAdapter<SearchTopicBean, BaseDataBindingHolder<ItemSearchTopicBinding>>(
        R.layout.item_search_topic,
        list
    ) {

    var keywords: MutableList<String> = arrayListOf()

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchTopicBinding>,
        item: SearchTopicBean
    ) {
        val binding = holder.dataBinding
        // A null binding skips every text update for that row.
        binding?.itemText?.text = highlightKeywords(
            keywords,
            item.title
        )
        binding?.itemDesNums?.text = "${item.articleCount}"
        binding?.itemBrowseNums?.text = "${item.browseCount}"
    }
}
