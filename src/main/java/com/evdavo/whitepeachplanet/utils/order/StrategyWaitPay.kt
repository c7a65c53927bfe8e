/*
 * Renders an order still awaiting payment. bindView asks providerTimer for a countdown built from
 * payRemainingTime and restarts it. It shows the order time and prompt icon, hides the payment,
 * refund, comment and cancel sections, and passes the builder to viewOrderAction.bindStrategy.
 * bindActions shows the pay bar with the formatted original price.
 */
package com.evdavo.whitepeachplanet.utils.order

import android.os.CountDownTimer

import androidx.core.view.isVisible

import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding
import com.evdavo.whitepeachplanet.`fun`.formatMoney
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums

/**
 * 待支付
 */
internal class StrategyWaitPay(
    builder: OrderStrategyBuilder
) : BaseOrderStrategy(builder) {

    override fun bindActions(binding: ViewOrderActionBinding) {
        binding.llWaitPay.isVisible = true
        // originalPrice is nullable; when it is null, the safe call yields null and that is what
        // the pay label receives.
        binding.tvPay.text = builder.orderDetail.originalPrice?.formatMoney()
    }

    override fun bindView(
        binding: ActivityOrderDetailBinding,
        providerTimer: (remainTime: Int) -> CountDownTimer
    ) {
        val stateEnum = builder.stateEnum
        val orderDetail = builder.orderDetail//订单详情
        val countDownTimer = providerTimer.invoke(orderDetail.payRemainingTime)
        //设置隐藏/展示view
        binding.tvState.text = stateEnum.desc + "，剩余"
        binding.tvPrompt.text = "请尽快支付，逾期该时间段可能会被约走哦～"
        countDownTimer?.run {
            // Cancelling before start stops any countdown already running on this timer instance,
            // so it begins again from payRemainingTime.
            cancel()
            start()
        }
        binding.tvPayTime.isVisible = false
        binding.tvRefundTime.isVisible = false
        binding.llComment.isVisible = false
        binding.llRefund.isVisible = false
        binding.tvOrderTime.isVisible = true
        binding.llPay.isVisible = false
        binding.ivPrompt.isVisible = true
        binding.llRefundMoney.isVisible = false
        binding.llCancelReason.isVisible = false
        // The guide section appears only for the customer and only when the delivery type is not
        // text. For example, a voice order viewed by the astrologer hides it.
        binding.llGuide.isVisible =
            orderDetail.deliverType.typeId.trim() != OrderTypeEnums.TEXT.value && builder.userRoleEnum.isCustomer()//支持文本暂时不支持指导
        binding.llCommentContent.isVisible = false
        binding.llComment.isVisible = false
        binding.llRefund.isVisible = false
        binding.llConsultQuestion.isVisible = true
        binding.llReviewResponse.isVisible = false//评价回复
        binding.llActualMoney.isVisible = false
        binding.tvCancelTime.isVisible = false
        binding.viewOrderAction.isVisible = true
        binding.viewOrderAction.bindStrategy(builder)
    }
}
