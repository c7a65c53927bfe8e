/*
 * Renders a cancelled order. It shows the state text, puts orderDetail.reason in the prompt and
 * keeps the cancel-reason and consult-question blocks. Every pay, refund, comment, guide and
 * amount section is hidden, and so is the action bar. For that reason bindActions has nothing to
 * bind.
 */
package com.evdavo.whitepeachplanet.utils.order

import android.os.CountDownTimer
import androidx.core.view.isVisible
import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding

/**
 * 订单详情
 */
class StrategyCancel(builder: OrderStrategyBuilder) : BaseOrderStrategy(builder) {

    override fun bindView(
        binding: ActivityOrderDetailBinding,
        providerTimer: (remainingTimeToPay: Int) -> CountDownTimer
    ) {
        // Both values come from the builder, so withOrderDetail must already have been called.
        val stateEnum = builder.stateEnum
        val orderDetail = builder.orderDetail

        binding.tvState.text = stateEnum.desc
        binding.tvPrompt.text = orderDetail.reason
        // tvPayTime ends up hidden, because it is set false again further down and the last
        // assignment wins.
        binding.tvPayTime.isVisible = true
        binding.ivPrompt.isVisible = false

        binding.tvRefundTime.isVisible = false
        binding.tvOrderTime.isVisible = false
        binding.llComment.isVisible = false
        binding.llRefund.isVisible = false
        binding.llPay.isVisible = false
        binding.llRefundMoney.isVisible = false
        binding.llCancelReason.isVisible = true
        binding.llGuide.isVisible = false
        binding.llCommentContent.isVisible = false
        binding.llComment.isVisible = false
        binding.llRefund.isVisible = false

        // 咨询问题
        binding.llConsultQuestion.isVisible = true
        binding.llReviewResponse.isVisible = false
        binding.llActualMoney.isVisible = false
        binding.tvPayTime.isVisible = false
        binding.tvRefundTime.isVisible = false

        // With the action view hidden, the empty bindActions below has nothing to render.
        binding.viewOrderAction.isVisible = false

    }

    override fun bindActions(binding: ViewOrderActionBinding) {

    }

}
