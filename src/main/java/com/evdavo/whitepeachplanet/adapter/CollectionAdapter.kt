/*
 * Binds each collection into a row, builds its summary from count and isOpened, and passes taps on
 * the more button to callback with the row's position.
 */
package com.evdavo.whitepeachplanet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterCollectionBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse

class CollectionAdapter(list: ArrayList<CollectionResponse.Collection>) :
    BaseQuickAdapter<CollectionResponse.Collection, BaseDataBindingHolder<AdapterCollectionBinding>>(R.layout.R0, list) {
    var callback: PositionCallback? = null

    override fun convert(
        holder: BaseDataBindingHolder<AdapterCollectionBinding>,
        item: CollectionResponse.Collection
    ) {
        holder.dataBinding?.setData(item)
        holder.dataBinding!!.executePendingBindings()
        val s = StringBuilder()
        s.append("${item.count}个内容·")
        // Only isOpened equal to 0 reads 仅自己可见 (only me); any other value reads 公开 (public), so 5
        // private items give 5个内容·仅自己可见.
        if (item.isOpened==0){
            s.append("仅自己可见")
        }else{
            s.append("公开")
        }
        holder.dataBinding?.describe?.text = s.toString()
        holder.dataBinding?.llMore?.let {
            // Reads layoutPosition at tap time so the index follows the row's current place; with
            // callback null the tap does nothing.
            it.setDebouncedClickWithDefaults {
                callback?.onPositionSelected(holder.layoutPosition)
            }
        }
    }
}
