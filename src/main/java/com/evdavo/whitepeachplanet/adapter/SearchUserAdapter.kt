/*
 * Binds search-result users, loading each avatar with a default placeholder and showing fan and
 * article counts. The keyword fields choose how a row is emphasised. When the user's numeric id,
 * as a string, exactly equals userIdKeyword, the formatted id is coloured and the nickname is
 * plain. Otherwise the id is plain and any nickname keywords are highlighted. Callers set both
 * keyword fields before binding.
 */
package com.evdavo.whitepeachplanet.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.RecycleItemSearchUserBinding
import com.evdavo.whitepeachplanet.ext.formatUserId
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.highlightKeywords
import com.evdavo.whitepeachplanet.model.entity.SearchUserBean

class SearchUserAdapter(list: MutableList<SearchUserBean>) :
    BaseQuickAdapter<SearchUserBean, BaseDataBindingHolder<RecycleItemSearchUserBinding>>(
        R.layout.recycle_item_search_user,
        list
    ) {

    /**
     * A null value leaves the nickname text null in rows that are not id matches.
     */
    var nicknameKeywords: MutableList<String>? = mutableListOf()
    var userIdKeyword: String = ""

    override fun convert(
        holder: BaseDataBindingHolder<RecycleItemSearchUserBinding>,
        item: SearchUserBean
    ) {
        val binding = holder.dataBinding
        binding?.let {
            Glide.with(context).load(item.avatar)
                .placeholder(R.mipmap.ic_default_avatar)
                .into(it.ivTitle)
            it.tvDescribeNums.text = "${item.fansCount}"
            it.tvArticleNums.text = "${item.articleCount}"
            // Exact string equality only: a keyword that is a prefix of the id does not count as a
            // match.
            val isUid = item.userId.toString() == userIdKeyword
            val userId = formatUserId(item.userId)
            if (isUid) {
                val digitCount = userId.length
                val spannable = SpannableStringBuilder(userId)
                // Colours from index 4 to the end of the formatted id, so formatUserId must return
                // at least 4 characters. For example, a 10-character result gets characters 4
                // through 9 coloured.
                spannable.setSpan(
                    ForegroundColorSpan(getColorRes(R.color.search_highlight)),
                    4, digitCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.tvUserId.text = spannable
                it.tvNames.text = item.nickname
            } else {
                it.tvUserId.text = userId
                it.tvNames.text = nicknameKeywords?.let { keywords ->
                    highlightKeywords(
                        keywords,
                        item.nickname
                    )
                }
            }
        }
    }
}
