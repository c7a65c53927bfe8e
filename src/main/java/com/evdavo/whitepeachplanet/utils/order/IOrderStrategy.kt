package com.evdavo.whitepeachplanet.utils.order

import android.os.CountDownTimer
import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding

/**
 * 生成订单详情相对应的策略
 * 订单状态 wait_pay => 待支付
 */
interface IOrderStrategy {

    /**
     * 渲染状态对应的视图(详情视图)
     */
    fun bindView(binding: ActivityOrderDetailBinding,providerTimer:( remainingTimeToPay: Int) -> CountDownTimer)

    /**
     * 渲染操作相关视图
     */
    fun bindActions(binding: ViewOrderActionBinding)

}
