/*
 * Binds hot-search entries into data-bound rows, each showing the keyword, a formatted score and a
 * rank marker chosen by the row's position. Positions 0 to 2 show one of three rank images, and
 * only position 0 also shows the crown. Later positions hide the image and show the 1-based rank
 * as text. BaseQuickAdapter holds the list and calls convert for each row it binds.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.HotSearchItemBinding
import com.evdavo.whitepeachplanet.ext.CommonDefine
import com.evdavo.whitepeachplanet.model.entity.SearchHotList

/**
 * 热门搜索历史适配器
 */
class HotSearchHistoryAdapter(contactsList: MutableList<SearchHotList>?) :
    BaseQuickAdapter<SearchHotList, BaseDataBindingHolder<HotSearchItemBinding>>(
        R.layout.E3,
        contactsList
    ) {


    /**
     * 绑定热搜条目，前三名显示排名图标，其余显示序号
     */
    override fun convert(holder: BaseDataBindingHolder<HotSearchItemBinding>, item: SearchHotList) {
        // These defaults are restored on every bind, so a recycled row that last showed a numbered
        // rank shows the image view again.
        holder.dataBinding?.ivNumOne?.visibility = View.VISIBLE
        holder.dataBinding?.tvNumOne?.visibility = View.INVISIBLE
        // Rank comes from the row's position, not from a field of the item, so the list's order
        // alone decides the ranking.
        if (holder.layoutPosition == 0) {
            holder.dataBinding?.iconSearchCrown?.visibility = View.VISIBLE

            holder.dataBinding?.ivNumOne?.setImageResource(R.mipmap.yd)
        } else if (holder.layoutPosition == 1) {
            holder.dataBinding?.iconSearchCrown?.visibility = View.INVISIBLE

            holder.dataBinding?.ivNumOne?.setImageResource(R.mipmap.Ad)
        } else if (holder.layoutPosition == 2) {
            holder.dataBinding?.iconSearchCrown?.visibility = View.INVISIBLE

            holder.dataBinding?.ivNumOne?.setImageResource(R.mipmap.zd)
        } else {
            holder.dataBinding?.iconSearchCrown?.visibility = View.INVISIBLE

            holder.dataBinding?.ivNumOne?.visibility = View.INVISIBLE
            holder.dataBinding?.tvNumOne?.visibility = View.VISIBLE

            // The number is 1-based; for example, layoutPosition 3 shows "4".
            holder.dataBinding?.tvNumOne?.text = "${(holder.layoutPosition + 1)}"

        }

        holder.dataBinding?.tvContents?.text = (item.key)
        // The score is shortened for display by CommonDefine.formatDouble.
        holder.dataBinding?.tvSearchNums?.text = (CommonDefine.formatDouble(item.score))

    }
}
