/*
 * Shows partition names as tabs whose look follows each Partition's selected flag. Selected tabs
 * show the star and triangle icons, the selected background and colour, and bold text; other tabs
 * get the normal set. The adapter only reads the flag, so whoever changes the selection must
 * update the items and notify it.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterGroupTitleBinding
import com.evdavo.whitepeachplanet.ext.setTextStyle
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.TeamDetails.Partition

/**
 * 小组分区Title适配器
 */
class GroupPartTitleAdapter(list: ArrayList<Partition>) :
    BaseQuickAdapter<Partition, BaseDataBindingHolder<AdapterGroupTitleBinding>>(
        R.layout.adapter_group_title, list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterGroupTitleBinding>,
        item: Partition
    ) {
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.let { binding ->
            binding.tvName.text = item.name
            // Every property is set in both branches because views are recycled; leaving one out
            // would let a row keep the star or bold text of the item it last showed.
            if (item.selected) {
                binding.ivStar.isVisible = true
                binding.ivTriangle.isVisible = true
                binding.clPart.background = getDrawableRes(R.drawable.bg_group_part_selected)
                binding.tvName.setTextColor(getColorRes(R.color.group_part_selected_text))
                binding.tvName.setTextStyle(Typeface.BOLD)
            } else {
                binding.ivStar.isVisible = false
                binding.ivTriangle.isVisible = false
                binding.clPart.background = getDrawableRes(R.drawable.bg_group_part_normal)
                binding.tvName.setTextColor(getColorRes(R.color.group_part_normal_text))
                binding.tvName.setTextStyle(Typeface.NORMAL)
            }
        }
    }
}
