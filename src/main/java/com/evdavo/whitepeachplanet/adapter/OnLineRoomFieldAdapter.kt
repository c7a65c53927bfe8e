/*
 * Binds each skilled field of an online room as an icon in the horizontal strip that
 * OnLineRoomAdapter builds. It also sets per-item margins so the strip has 6dp at both outer ends
 * and 4dp between icons. The margins are written on every bind because a recycled view may have
 * held another position.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemOnlineRoomFieldBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.model.entity.AstrologerSetting
import com.evdavo.whitepeachplanet.utils.loadImage

class OnLineRoomFieldAdapter :
    BaseQuickAdapter<AstrologerSetting.SkilledField, BaseDataBindingHolder<ItemOnlineRoomFieldBinding>>(R.layout.e4) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemOnlineRoomFieldBinding>,
        item: AstrologerSetting.SkilledField,
    ) {
        val dataBinding = holder.dataBinding ?: return
        loadImage(context, item.img, dataBinding.ivField)
        // The cast requires flRoot's parent to supply MarginLayoutParams, or it throws
        // ClassCastException; the object is changed in place.
        val params = dataBinding.flRoot.layoutParams as ViewGroup.MarginLayoutParams
        // Case order matters: a single item gets 6dp on both sides. With 3 items, position 0 gets
        // start 6 and end 4, position 1 gets 0 and 4, and position 2 gets 0 and 6.
        if (holder.absoluteAdapterPosition == 0 && itemCount == 1) {
            params.marginStart = dpToPixelsI(6, dataBinding.flRoot.context)
            params.marginEnd = dpToPixelsI(6, dataBinding.flRoot.context)
        } else if (holder.absoluteAdapterPosition == 0 && itemCount > 1) {
            params.marginStart = dpToPixelsI(6, dataBinding.flRoot.context)
            params.marginEnd = dpToPixelsI(4, dataBinding.flRoot.context)
        } else if (holder.absoluteAdapterPosition == (itemCount - 1)) {
            params.marginStart = 0
            params.marginEnd = dpToPixelsI(6, dataBinding.flRoot.context)
        } else {
            params.marginStart = 0
            params.marginEnd = dpToPixelsI(4, dataBinding.flRoot.context)
        }
    }

}
