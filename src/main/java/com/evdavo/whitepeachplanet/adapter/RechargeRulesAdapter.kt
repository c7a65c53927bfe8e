/*
 * Binds recharge plans to cards showing the coin amount and a ¥ price, with the card background
 * chosen by isChecked. Changing which plan is checked is left to the caller, who must then refresh
 * the adapter.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.`fun`.formatTwoDecimals
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.databinding.AdapterRechargeRulesBinding
import com.evdavo.whitepeachplanet.model.entity.WalletBean

class RechargeRulesAdapter(list: ArrayList<WalletBean.RechargePlan>) :
    BaseQuickAdapter<WalletBean.RechargePlan, BaseDataBindingHolder<AdapterRechargeRulesBinding>>(
        R.layout.C1, list
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<AdapterRechargeRulesBinding>,
        item: WalletBean.RechargePlan
    ) {
        // Flushes pending binding work before the views are set by hand; the !! requires the
        // layout to produce a data binding.
        holder.dataBinding!!.executePendingBindings()
        holder.dataBinding?.apply {
            tvNum.text = item.virtualCoin.formatDouble()
            // The price gets a literal ¥ prefix ahead of the formatTwoDecimals output.
            tvMoney.text = "¥${item.amount.formatTwoDecimals()}"
            if (item.isChecked) {
                llAll.background = getDrawableRes(R.drawable.k1)
            } else {
                llAll.background = getDrawableRes(R.drawable.t0)
            }
        }
    }
}
