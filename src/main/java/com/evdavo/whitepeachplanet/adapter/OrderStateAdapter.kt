/*
 * Renders each `OrderState` as a data-bound tag showing its name, styled with one text colour and
 * background when `selected` is true and another otherwise. Styling is recomputed from the flag on
 * every bind, so callers change `selected` and then refresh the affected rows.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterOrderStateBinding
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes

/**
 * desc: 订单状态适配器
 */
class OrderStateAdapter(list: ArrayList<OrderState>) :
    BaseQuickAdapter<OrderStateAdapter.OrderState, BaseDataBindingHolder<AdapterOrderStateBinding>>(
        R.layout.r1,
        list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterOrderStateBinding>,
        item: OrderState
    ) {
        holder.dataBinding?.tvTag?.setText(item.name)
        if (item.selected) {
            holder.dataBinding?.tvTag?.setTextColor(Color.parseColor("#69C50D"))
            holder.dataBinding?.tvTag?.setBackground(getDrawableRes(R.drawable.v1))
        } else {
            holder.dataBinding?.tvTag?.setTextColor(Color.parseColor("#606875"))
            holder.dataBinding?.tvTag?.setBackground(getDrawableRes(evdavo.taobaibai.base.R.drawable.g))
        }
    }

    /**
     * `isSelect` only seeds `selected`. The flag stays mutable so callers can change the selection
     * without replacing items.
     */
    class OrderState(var name: String, isSelect: Boolean) {
        var selected: Boolean = isSelect
    }
}
