/*
 * Binds introduction tags through data binding, then restyles each tag by its localType. Types 0
 * and 3 use the O0 background, and types 1 and 2 use N0. Text colours are I0 for type 0, F0 for
 * types 1 and 2, and r for type 3. Only type 2 shows the close icon.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ItemIntroductTagBinding
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.IntroductionBean

/**
 * 介绍中的tag
 */
class IntroductTagAdapter(list: ArrayList<IntroductionBean>) :
    BaseQuickAdapter<IntroductionBean, BaseDataBindingHolder<ItemIntroductTagBinding>>(
        R.layout.Z3, list
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemIntroductTagBinding>,
        item: IntroductionBean
    ) {
        holder.dataBinding?.setData(item)

        // Running pending bindings now applies the layout's own bound values first, so the text,
        // colour and background set below are not replaced by a later binding pass. This line
        // throws if the holder has no binding.
        holder.dataBinding!!.executePendingBindings()

        // A localType other than 0 to 3 matches no branch. The row then keeps the close icon,
        // colour and background of whatever item the recycled view showed before.
        when (item.localType) {
            0 -> {
                holder.dataBinding?.ivClose?.setVisible(false)

                holder.dataBinding?.tvTags?.text = item.name
                // context here is the adapter's own context, supplied by BaseQuickAdapter, and is
                // used to resolve the colour.
                holder.dataBinding?.tvTags?.setTextColor(ContextCompat.getColor(context, R.color.I0))
                holder.dataBinding?.llTagBg?.setBackgroundResource(R.drawable.O0)
            }

            1 -> {
                holder.dataBinding?.ivClose?.setVisible(false)

                holder.dataBinding?.tvTags?.text = item.name
                holder.dataBinding?.tvTags?.setTextColor(ContextCompat.getColor(context, R.color.F0))
                holder.dataBinding?.llTagBg?.setBackgroundResource(R.drawable.N0)
            }

            2 -> {
                // Type 2 is the only case that makes the close icon visible; every other handled
                // case hides it again for recycled rows.
                holder.dataBinding?.ivClose?.setVisible(true)

                holder.dataBinding?.tvTags?.text = item.name
                holder.dataBinding?.tvTags?.setTextColor(ContextCompat.getColor(context, R.color.F0))
                holder.dataBinding?.llTagBg?.setBackgroundResource(R.drawable.N0)
            }

            3 -> {
                holder.dataBinding?.ivClose?.setVisible(false)

                holder.dataBinding?.tvTags?.text = item.name
                holder.dataBinding?.tvTags?.setTextColor(ContextCompat.getColor(context, R.color.r))
                holder.dataBinding?.llTagBg?.setBackgroundResource(R.drawable.O0)
            }


        }

    }

}
