/*
 * Fills the order detail screen and its action bar for an order awaiting a review. bindView sets
 * the state label from stateEnum, picks the prompt by role, hides the refund, payment, cancel,
 * guide and comment-content sections, and shows the comment section to anyone who is not the
 * astrologer. It then hands the builder to viewOrderAction.bindStrategy. bindActions routes by
 * role to one of two helpers that fill the record button.
 */
package com.evdavo.whitepeachplanet.utils.order

import android.os.CountDownTimer

import androidx.core.view.isVisible

import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums

/**
 * 待评论状态
 */
internal class StrategyWaitComment(
    builder: OrderStrategyBuilder
) : BaseOrderStrategy(builder) {

    override fun bindActions(binding: ViewOrderActionBinding) {
        // The astrologer and customer helpers set the same views with the same texts, so both
        // roles get the same record button.
        if (builder.userRoleEnum.isAstrologer()) {
            bindAstrologerAction(binding)
        } else {
            bindCustomerAction(binding)
        }
    }

    override fun bindView(
        binding: ActivityOrderDetailBinding,
        providerTimer: (remainTime: Int) -> CountDownTimer
    ) {
        val stateEnum = builder.stateEnum
        val orderDetail = builder.orderDetail
        binding.tvState.text = stateEnum.desc
        //根据角色切换提示文字
        binding.tvPrompt.text = if (builder.userRoleEnum.isCustomer()) {//下单人
            "请您为咨询师的服务做出评价，若7天未评价将自动给与四星评价"

        } else {
            "请等待用户做出评价"
        }

        binding.tvPayTime.isVisible = true
        binding.ivPrompt.isVisible = false
        binding.tvOrderTime.isVisible = false
        binding.llRefund.isVisible = false
        binding.llCommentContent.isVisible = false
        binding.llPay.isVisible = false
        binding.llRefundMoney.isVisible = false
        binding.llCancelReason.isVisible = false
        binding.llGuide.isVisible = false
        // The comment section depends on "not astrologer", while the prompt above checks
        // isCustomer.
        binding.llComment.isVisible = !builder.userRoleEnum.isAstrologer()

        binding.viewOrderAction.isVisible = true
        binding.viewOrderAction.bindStrategy(builder)
    }

    fun bindAstrologerAction(binding: ViewOrderActionBinding) {
        val orderDetail = builder.orderDetail
        binding.llOnService.isVisible = true//查看报告 查看咨询记录
        // typeId is trimmed before matching. A text delivery labels the button as the report, and
        // voice or chat labels it as the consultation record. Any other type leaves
        // tvServiceRecord's text as it was.
        if (orderDetail.deliverType.typeId.trim() == OrderTypeEnums.TEXT.value) {
            binding.tvServiceRecord.text = "查看报告"
        } else if (orderDetail.deliverType.typeId.trim() == OrderTypeEnums.VOICE.value ||
            orderDetail.deliverType.typeId.trim() == OrderTypeEnums.CHAT.value
        ) {
            binding.tvServiceRecord.text = "查看咨询记录"
        }
    }

    fun bindCustomerAction(binding: ViewOrderActionBinding) {
        val orderDetail = builder.orderDetail
        // The service bar is shown whatever the delivery type; only its label depends on the type.
        binding.llOnService.isVisible = true
        if (orderDetail.deliverType.typeId.trim() == OrderTypeEnums.TEXT.value) {
            binding.tvServiceRecord.text = "查看报告"
        } else if (orderDetail.deliverType.typeId.trim() == OrderTypeEnums.VOICE.value ||
            orderDetail.deliverType.typeId.trim() == OrderTypeEnums.CHAT.value
        ) {
            binding.tvServiceRecord.text = "查看咨询记录"
        }
    }


}
