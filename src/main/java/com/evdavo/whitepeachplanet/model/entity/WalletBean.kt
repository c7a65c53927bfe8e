/*
 * Holds a wallet's balance and recharge plans; each plan keeps its own checked flag.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.util.ArrayList

data class WalletBean(
    var walletId: Long, // 钱包ID
    val balance: Double, // 余额
    var planList: ArrayList<RechargePlan>,
    var isClose :Boolean =false,
) {

    /**
     * Not a data class, so plans compare by reference.
     */
    class RechargePlan(
        var planId: Long, // 充值方案ID
        val amount: Float,// 金额
        val virtualCoin: Double, // 虚拟币
        val type: String, // 类型
        val sort: Int, // 排序序号
        var isChecked :Boolean = false,//金额是否选中
    )
}
