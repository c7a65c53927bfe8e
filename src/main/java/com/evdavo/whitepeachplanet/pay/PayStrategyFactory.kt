/*
 * Each call builds a fresh strategy bound to the given activity and view model. The when has no
 * else, so it covers every PayEnum value.
 */
package com.evdavo.whitepeachplanet.pay

import androidx.fragment.app.FragmentActivity

object PayStrategyFactory {
    fun createStrategy(
        owner: FragmentActivity,
        payViewModel: PayViewModel,
        payEnum: PayEnum
    ): IPaymentStrategy {
        return when (payEnum) {
            PayEnum.ALIPAY -> AliPayStrategy(owner, payViewModel)
            PayEnum.WECHATPAY -> WXPayStrategy(owner, payViewModel)
        }
    }
}
