/*
 * Binds HxUserInfo rows to adapter_all_user through data binding. It shows or hides each row's
 * checkbox by checkVisible, which starts from the constructor argument and can be changed later.
 */
package com.evdavo.whitepeachplanet.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterAllUserBinding
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo

class AllUserAdapter(list: ArrayList<HxUserInfo>,isCheckVisible:Boolean) : BaseQuickAdapter<HxUserInfo, BaseDataBindingHolder<AdapterAllUserBinding>>(
    R.layout.adapter_all_user,list) {

    var checkVisible:Boolean = isCheckVisible

    override fun convert(holder: BaseDataBindingHolder<AdapterAllUserBinding>, item: HxUserInfo) {
        holder.dataBinding?.setData(item)
        // Applies the new data at once, so a recycled holder does not draw a frame with the
        // previous user's values.
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.checkbox?.visibility = if(checkVisible) View.VISIBLE else View.GONE
    }

}
