/*
 * Renders a completed order. bindView fills the detail screen: the prompt text depends on whether
 * the role is a customer, and the comment block shows only when the order has an evaluation. It
 * then hands the same builder to the action view. bindActions then picks the button label from the
 * delivery type, and the role decides which of the two helpers runs.
 */
package com.evdavo.whitepeachplanet.utils.order

import android.os.CountDownTimer
import androidx.core.view.isVisible
import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums

/**
 * 订单详情
 */
class StrategyFinish(builder: OrderStrategyBuilder) : BaseOrderStrategy(builder) {

    override fun bindView(
        binding: ActivityOrderDetailBinding,
        providerTimer: (remainingTimeToPay: Int) -> CountDownTimer
    ) {
        val stateEnum = builder.stateEnum
        val orderDetail = builder.orderDetail
        // payRemainingTime is passed straight to the host's timer factory.
        val countTime = orderDetail.payRemainingTime
        val startCountDownTimer = providerTimer.invoke(countTime)

        binding.tvState.text = stateEnum.desc
        // This check uses isCustomer, while bindActions uses isAstrologer. A role that is neither
        // gets the completed-order prompt here and the customer actions below.
        if (builder.userRoleEnum.isCustomer()) {
            binding.tvPrompt.text = "如果觉得本次服务还不错，您可以关注咨询师来随时获取最新动态"
        } else {
            binding.tvPrompt.text = "当前订单已完成"
        }

        binding.tvPayTime.isVisible = true
        binding.ivPrompt.isVisible = false

        binding.llComment.isVisible = false
        binding.tvOrderTime.isVisible = false
        binding.llRefund.isVisible = false
        binding.llPay.isVisible = false
        binding.llRefundMoney.isVisible = false
        binding.llCancelReason.isVisible = false
        binding.llGuide.isVisible = false

        // Any non-zero evaluate, including a negative one, shows the comment content.
        binding.llCommentContent.isVisible = orderDetail.evaluate != 0

        binding.viewOrderAction.isVisible = true
        // Passes the same builder on, so the action view reads the same state, role and order
        // detail.
        binding.viewOrderAction.bindStrategy(builder)
    }


    override fun bindActions(binding: ViewOrderActionBinding) {
        if (builder.userRoleEnum.isAstrologer()) {
            bindAstrologerActions(binding)
        } else {
            bindCustomerActions(binding)
        }
    }

    /**
     * 绑定咨询
     */
    private fun bindAstrologerActions(binding: ViewOrderActionBinding) {
        binding.llOnService.isVisible = true

        // The id is trimmed, so a padded id such as " text " still matches. An id that matches
        // none of the three values leaves tvServiceRecord unchanged, because the when has no else
        // branch.
        val orderType = builder.orderDetail.deliverType.typeId.trim()

        when (orderType) {
            OrderTypeEnums.TEXT.value -> {
                binding.tvServiceRecord.text = "查看报告"
            }
            OrderTypeEnums.VOICE.value,
            OrderTypeEnums.CHAT.value -> {
                binding.tvServiceRecord.text = "查看咨询记录"
            }
        }

    }

    /**
     * 普通用户
     */
    private fun bindCustomerActions(binding: ViewOrderActionBinding) {
        // Currently sets the same visibility and labels as the astrologer path, so the two can be
        // changed separately.
        binding.llOnService.isVisible = true

        val orderType = builder.orderDetail.deliverType.typeId.trim()

        when (orderType) {
            OrderTypeEnums.TEXT.value -> {
                binding.tvServiceRecord.text = "查看报告"
            }
            OrderTypeEnums.VOICE.value,
            OrderTypeEnums.CHAT.value -> {

                binding.tvServiceRecord.text = "查看咨询记录"
            }
        }

    }

}
