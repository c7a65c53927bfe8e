/*
 * Binds the order detail screen for an order that has been partly refunded. Compared with the full
 * refund state, it also shows the review reply section filled from examineReply, and it keeps the
 * action bar visible for every role. bindView greys the refund and review progress icons and shows
 * the comment content only when evaluate is non-zero. bindActions gives astrologers and customers
 * the same record button: "查看报告" for text orders and "查看咨询记录" for voice or chat orders.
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
 * 订单状态：部分退款已完成
 */
class StrategyRefundPart(builder: OrderStrategyBuilder) : BaseOrderStrategy(builder) {


    /**
     * 占星师端与用户端：查看服务记录;
     */
    override fun bindActions(binding: ViewOrderActionBinding) {
        // Both branches do the same binding, so the role only decides which helper runs.
        if (builder.userRoleEnum.isAstrologer()) {
            showAstrologerRecord(binding)
        } else {
            showCustomerRecord(binding)
        }
    }

    override fun bindView(
        binding: ActivityOrderDetailBinding,
        providerTimer: (Int) -> CountDownTimer
    ) {
        val state = builder.stateEnum
        val order = builder.orderDetail
        binding.tvState.text = state.desc
        // The same role-dependent prompt as a full refund: customers are told the money was
        // returned, other roles that the user was refunded.
        binding.tvPrompt.text = if (builder.userRoleEnum.isCustomer()) "款项已通过您的付款渠道原路返回至您的付款账户" else "当前订单用户已退款"
        // 显示
        binding.tvPayTime.isVisible = true
        binding.tvRefundTime.isVisible = true
        // 隐藏
        binding.llComment.isVisible = false
        binding.ivPrompt.isVisible = false
        binding.tvOrderTime.isVisible = false
        // 审核处理
        binding.llPay.isVisible = false
        binding.llRefundReason.isVisible = true
        binding.llRefundMoney.isVisible = true
        binding.llCancelReason.isVisible = false
        // The refund reason and amount are shown, but the payment, cancel reason and guide
        // sections are hidden.
        binding.llGuide.isVisible = false
        // 展示审核回复
        binding.llReviewResponse.isVisible = true
        // 展示评论
        binding.llCommentContent.isVisible = order.evaluate != 0
        // 黑白
        binding.ivRefund.setImageResource(R.mipmap.ic_refund_gray)
        // All progress icons and lines are grey, the same as for a completed full refund.
        binding.ivCheckProcess.setImageResource(R.mipmap.ic_check_gray)
        binding.ivCheckFinish.setImageResource(R.mipmap.ic_check_gray)
        binding.lineCheckProcess.setBackgroundColor(R.color.line_gray.getColorRes())
        binding.lineCheckFinish.setBackgroundColor(R.color.line_gray.getColorRes())
        // 数据填充
        binding.tvResponse.text = order.examineReply
        // The action bar is shown for both roles, because in this state customers also get the
        // record button.
        binding.viewOrderAction.isVisible = true
        // 底部按钮
        binding.viewOrderAction.bindStrategy(builder)
    }


    /**
     * Shows the record button and hides the waiting-report block, so only the record entry is left
     * in the bar.
     */
    private fun showAstrologerRecord(binding: ViewOrderActionBinding) {
        binding.llOnService.isVisible = true
        binding.clWaitReport.isVisible = false
        // The id is trimmed before matching; an unmatched type keeps the button visible with its
        // previous text.
        when (builder.orderDetail.deliverType.typeId.trim()) {
            OrderTypeEnums.TEXT.typeId -> {
                binding.tvServiceRecord.text = "查看报告"
            }

            OrderTypeEnums.VOICE.typeId, OrderTypeEnums.CHAT.typeId -> {
                binding.llOnService.isVisible = true
                binding.tvServiceRecord.text = "查看咨询记录"
            }
        }
    }

    /**
     * Customers get the same layout as astrologers: record button visible, waiting-report block
     * hidden, label chosen by order type.
     */
    private fun showCustomerRecord(binding: ViewOrderActionBinding) {
        binding.llOnService.isVisible = true
        binding.clWaitReport.isVisible = false
        when (builder.orderDetail.deliverType.typeId.trim()) {
            OrderTypeEnums.TEXT.typeId -> {
                binding.tvServiceRecord.text = "查看报告"
            }

            OrderTypeEnums.VOICE.typeId, OrderTypeEnums.CHAT.typeId -> {
                binding.llOnService.isVisible = true
                binding.tvServiceRecord.text = "查看咨询记录"
            }
        }
    }

}
