/*
 * Fills each wallet history row from a RechargeRecordBean. The record's tradeName and createTime
 * go straight into text views. The sign of virtualCoin decides both the amount's color and whether
 * a plus sign is put in front.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterWalletHistoryBinding
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.model.entity.RechargeRecordBean

class WalletHistoryAdapter(list: ArrayList<RechargeRecordBean>) :
    BaseQuickAdapter<RechargeRecordBean, BaseDataBindingHolder<AdapterWalletHistoryBinding>>(R.layout.E1, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<AdapterWalletHistoryBinding>, item: RechargeRecordBean) {
        // Runs any pending binding updates now, before the views are set directly below.
        holder.dataBinding!!.executePendingBindings()

        val (tradeName, isAdd) = when (item.tradeType) {
            1 -> "用户充值" to false
            2 -> "用户消费" to true
            3 -> "订单退款" to false
            4 -> "管理员充值" to false
            5 -> "管理员扣款" to true
            6 -> "苹果IOS扣款" to true
            else -> "未知" to false
        }

        holder.dataBinding?.tvName?.text = item.tradeName
        holder.dataBinding?.tvTime?.text = item.createTime
        // Negative amounts are shown as formatDouble returns them, in one color. Zero and positive
        // amounts take the else branch, so both 0.0 and 12.5 get a leading "+" before the
        // formatted value.
        if (item.virtualCoin<0){
            holder.dataBinding?.tvMoney?.setTextColor(R.color.r.getColorRes())
            holder.dataBinding?.tvMoney?.text = item.virtualCoin.formatDouble()
        }else{
            holder.dataBinding?.tvMoney?.setTextColor(R.color.p.getColorRes())
            holder.dataBinding?.tvMoney?.text = "+"+item.virtualCoin.formatDouble()
        }

    }
}
