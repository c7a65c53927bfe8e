/*
 * Sets up the order detail screen and its bottom action bar for an order in the in-service state.
 * bindView sets the state text and prompt and switches each detail section on or off. For non-text
 * orders it shows the guide section only to customers. It then hands the builder to
 * viewOrderAction.bindStrategy. bindActions branches on the role, and for voice or chat orders
 * both branches use computeTimeState to decide whether the consultation entry is enabled.
 */
package com.evdavo.whitepeachplanet.utils.order

import android.os.CountDownTimer
import androidx.core.view.isVisible
import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums
import evdavo.taobaibai.net.utils.DebugConstant

/**
 * 订单状态：服务中
 *
 * - 文字订单：占星师端编写报告，用户端等待报告
 * - 语音/聊天订单：到达开始时间后可进入咨询
 */
class StrategyOnService(builder: OrderStrategyBuilder) : BaseOrderStrategy(builder) {
    /**
     * 无论哪个角色都要加载出订单状态按钮
     */
    override fun bindActions(binding: ViewOrderActionBinding) {
        // Only astrologers take the first branch; every other role gets the customer layout.
        if (builder.userRoleEnum.isAstrologer()) {
            showAstrologerActions(binding)
        } else {
            showCustomerActions(binding)
        }
    }

    override fun bindView(
        binding: ActivityOrderDetailBinding,
        providerTimer: (Int) -> CountDownTimer
    ) {
        val state = builder.stateEnum
        binding.tvState.text = state.desc
        binding.tvPrompt.text = "如果服务意外中断您可以点击下方按钮继续"
        // 显示
        binding.tvPayTime.isVisible = true
        // 隐藏
        binding.ivPrompt.isVisible = false
        binding.llComment.isVisible = false
        binding.tvOrderTime.isVisible = false
        binding.llRefund.isVisible = false
        binding.llPay.isVisible = false
        binding.llRefundMoney.isVisible = false
        binding.llCancelReason.isVisible = false
        // 非文字服务且为用户端
        binding.llGuide.isVisible =
            builder.orderDetail.deliverType.typeId.trim() != OrderTypeEnums.TEXT.typeId
                    && builder.userRoleEnum.isCustomer()
        binding.llCommentContent.isVisible = false
        // The action bar must be visible here, because the buttons bound into it stay on screen
        // throughout the service.
        binding.viewOrderAction.isVisible = true
        // 底部按钮
        binding.viewOrderAction.bindStrategy(builder)
    }

    private fun showAstrologerActions(binding: ViewOrderActionBinding) {
        binding.llWaitService.isVisible = true
        binding.llAstrolabe.isVisible = true
        // computeTimeState returns a pair: whether the start time has been reached, and a text
        // that is placed before the waiting label.
        val isExpired = computeTimeState(builder.orderDetail)
        val (isStart, text) = isExpired
        binding.ivWaitService.isVisible = isStart
        // The type id is trimmed so padded ids still match; an id matching none of TEXT, VOICE or
        // CHAT changes no button text or enabled state.
        when (builder.orderDetail.deliverType.typeId.trim()) {
            OrderTypeEnums.TEXT.typeId -> {
                binding.tvWaitService.text = "编写报告"
            }

            OrderTypeEnums.VOICE.typeId, OrderTypeEnums.CHAT.typeId -> {
                // When DebugConstant.isDebug() is true, the entry button is enabled at any time;
                // otherwise it is enabled only once isStart is true.
                binding.llEnterService.isEnabled = if (DebugConstant.isDebug()) true else isStart
                // Before the start, the label is the computed text followed by the suffix, for
                // example "<text>可进入咨询".
                binding.tvWaitService.text = if (isStart) "进入咨询" else "${text}可进入咨询"
            }
        }
    }

    /**
     * 文字订单等待报告，聊天和语音订单进入咨询
     */
    private fun showCustomerActions(binding: ViewOrderActionBinding) {
        // Text orders only show the waiting-for-report block, with no time check, because there is
        // no live session to enter.
        when (builder.orderDetail.deliverType.typeId.trim()) {
            OrderTypeEnums.TEXT.typeId -> {
                binding.clWaitReport.isVisible = true
            }

            OrderTypeEnums.VOICE.typeId, OrderTypeEnums.CHAT.typeId -> {
                binding.llWaitService.isVisible = true
                // The customer layout hides the astrolabe entry that the astrologer branch shows.
                binding.llAstrolabe.isVisible = false
                val isExpired = computeTimeState(builder.orderDetail)
                val (isStart, text) = isExpired
                binding.ivWaitService.isVisible = isStart
                binding.llEnterService.isEnabled = if (DebugConstant.isDebug()) true else isStart
                binding.tvWaitService.text = if (isStart) "进入咨询" else "${text}可进入咨询"
            }
        }
    }
}
