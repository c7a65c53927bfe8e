/*
 * Binds the order detail screen for an order whose refund has completed. bindView shows the
 * payment and refund times, refund reason and amount, and the comment content only when an
 * evaluation exists. It greys out the refund and review progress icons. The customer sees a prompt
 * about the money being returned and no action bar. bindActions gives astrologers a single record
 * button labelled by the order type.
 */
package com.evdavo.whitepeachplanet.utils.order

import android.os.CountDownTimer
import androidx.core.view.isVisible
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums

/**
 * 订单状态：退款已完成
 */
class StrategyRefundCompete(builder: OrderStrategyBuilder) : BaseOrderStrategy(builder) {


    /**
     * 占星师端：查看服务记录;用户端没有操作
     */
    override fun bindActions(binding: ViewOrderActionBinding) {
        // Astrologers get the record button; any other role goes to skipActions.
        if (builder.userRoleEnum.isAstrologer()) {
            showServiceRecord(binding)
        } else {
            skipActions(binding)
        }
    }

    override fun bindView(
        binding: ActivityOrderDetailBinding,
        providerTimer: (Int) -> CountDownTimer
    ) {
        val state = builder.stateEnum
        val order = builder.orderDetail
        binding.tvState.text = state.desc
        // The prompt depends on the role: customers are told the money went back to their payment
        // account, other roles that the user was refunded.
        binding.tvPrompt.text = if (builder.userRoleEnum.isCustomer()) "款项已通过您的付款渠道原路返回至您的付款账户" else "当前订单用户已退款"
        //  显示
        binding.tvPayTime.isVisible = true
        binding.tvRefundTime.isVisible = true
        // 隐藏
        binding.llComment.isVisible = false
        binding.ivPrompt.isVisible = false
        binding.tvOrderTime.isVisible = false
        // The action bar is hidden for customers, which matches skipActions binding nothing for
        // them.
        binding.viewOrderAction.isVisible = !builder.userRoleEnum.isCustomer()
        // 审核处理
        binding.llPay.isVisible = false
        binding.llRefundReason.isVisible = true
        binding.llRefundMoney.isVisible = true
        binding.llCancelReason.isVisible = false
        binding.llGuide.isVisible = false
        binding.llReviewResponse.isVisible = false
        // 展示评论
        binding.llCommentContent.isVisible = order.evaluate != 0
        // 黑白
        binding.ivRefund.setImageResource(R.mipmap.ic_refund_gray)
        // The refund icon and both review step icons and connecting lines are set to grey.
        binding.ivCheckProcess.setImageResource(R.mipmap.ic_check_gray)
        binding.ivCheckFinish.setImageResource(R.mipmap.ic_check_gray)
        binding.lineCheckProcess.setBackgroundColor(R.color.line_gray.getColorRes())
        binding.lineCheckFinish.setBackgroundColor(R.color.line_gray.getColorRes())
        // 底部按钮
        binding.viewOrderAction.bindStrategy(builder)
    }


    /**
     * 文字订单查看报告，语音/聊天订单查看咨询记录
     */
    private fun showServiceRecord(binding: ViewOrderActionBinding) {
        // The record container is shown before the type check, so it stays visible even for an
        // unmatched type id, with its text left unchanged.
        binding.llOnService.isVisible = true
        when (builder.orderDetail.deliverType.typeId.trim()) {
            OrderTypeEnums.TEXT.typeId -> {
                binding.llOnService.isVisible = true
                binding.tvServiceRecord.text = "查看报告"
            }

            OrderTypeEnums.VOICE.typeId, OrderTypeEnums.CHAT.typeId -> {
                binding.tvServiceRecord.text = "查看咨询记录"
            }
        }
    }

    /**
     * Leaves the action views untouched; bindView already hides the whole action bar for
     * customers.
     */
    private fun skipActions(binding: ViewOrderActionBinding) {
        // 用户端没有操作
    }

}
