/*
 * Loads each string as an image with Coil into a circle-cropped avatar, showing the default avatar
 * while loading or on failure. Every item after the first gets a left margin of -20 pixels.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterGroupHeadBinding

/**
 * 小组分区Head适配器
 */
class GroupPartHeadAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<AdapterGroupHeadBinding>>(
        R.layout.adapter_group_head, list
    ) {

    override fun convert(holder: BaseDataBindingHolder<AdapterGroupHeadBinding>, item: String) {
        holder.dataBinding!!.executePendingBindings()

        // 加载头像
        holder.dataBinding?.ivHeader?.let { iv ->
            iv.load(item) {
                placeholder(R.mipmap.ic_default_avatar)
                error(R.mipmap.ic_default_avatar)
                transformations(CircleCropTransformation())
            }
        }

        // Both branches set the margin because holders are recycled. A holder that last showed
        // position 3 would keep its -20 margin unless position 0 resets it.
        if (holder.layoutPosition == 0) {
            applyMargins(holder.itemView, 0, 0, 0, 0)
        } else {
            applyMargins(holder.itemView, -20, 0, 0, 0)
        }
    }

    // 设置外边距（参数顺序同 setMargins：left, top, right, bottom），仅对 MarginLayoutParams 生效
    fun applyMargins(v: View, start: Int, top: Int, end: Int, bottom: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            (v.layoutParams as ViewGroup.MarginLayoutParams).setMargins(start, top, end, bottom)
            // Changing the params object alone does not re-measure the view, so a layout pass is
            // requested.
            v.requestLayout()
        }
    }
}
