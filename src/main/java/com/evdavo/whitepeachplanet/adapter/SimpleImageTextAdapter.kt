/*
 * Shows the user's group chats as icon-and-name tiles. Each tile loads the group head image with a
 * default placeholder. Names longer than 3 characters are shortened with an ellipsis. Tapping a
 * tile, through a debounced click, opens GroupActivity for that group's teamId.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.databinding.ItemMyClassBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.CommunityMyTeam

/**
 * 社群模块-我的群聊适配器
 */
class SimpleImageTextAdapter :
    BaseQuickAdapter<CommunityMyTeam, BaseDataBindingHolder<ItemMyClassBinding>>(
        R.layout.item_my_class,
        null
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMyClassBinding>,
        item: CommunityMyTeam
    ) {
        val binding = holder.dataBinding
        // Non-null assertion: binding is assumed present for this layout, and the call would throw
        // otherwise.
        binding!!.executePendingBindings()
        Glide.with(context).load(item.headImage).placeholder(R.mipmap.ic_default_group_head)
            .into(holder.dataBinding!!.itemImage)
        // A 5-character name such as "abcde" shows as "abc..."; names of 3 characters or fewer are
        // shown unchanged.
        if (item.name.length > 3) {
            holder.dataBinding?.itemText?.text = item.name.substring(0, 3) + "..."
        } else {
            holder.dataBinding?.itemText?.text = item.name
        }
        // The click is bound to the whole row and captures this item, so each rebind replaces the
        // previous listener.
        holder.itemView.setDebouncedClickWithDefaults { view ->
            onItemClicked(item, view)
        }
    }

    private fun onItemClicked(item: CommunityMyTeam, view: View) {
        GroupActivity.start(context, item.teamId)
    }

}
