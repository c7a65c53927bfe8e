/*
 * Binds blocked-user entries to rows, showing the avatar, the bound fields and when the entry was
 * added. Tapping the delete control hands the item to deleteCallback.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterBlackListBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.BlackListItemBean
import com.evdavo.whitepeachplanet.utils.loadRoundedImage

class MessageBlackListAdapter(
    private var deleteCallback: (itemData: BlackListItemBean) -> Unit,
):BaseQuickAdapter<BlackListItemBean, BaseViewHolder>(R.layout.adapter_black_list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BlackListItemBean) {
        val binding = DataBindingUtil.bind<AdapterBlackListBinding>(holder.itemView)
            ?: AdapterBlackListBinding.bind(holder.itemView)
        binding.data = item
        binding.executePendingBindings()
        loadRoundedImage(context, item.avatar, binding.ivHead)

        // createTime is shown as received, with no formatPostTime formatting as in the message
        // adapters.
        binding.tvBlackTime.text = "添加时间:${item.createTime}"

        // The callback gets the item, not a position, so the owner must find and remove it from
        // the list itself.
        binding.tvDelete.setDebouncedClickWithDefaults {
            deleteCallback(item)
        }
    }

}
