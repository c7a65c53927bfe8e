/*
 * Renders an order that is paid but not yet served, split by delivery type (text report versus
 * voice or chat consultation) and by role. bindView sets the state and prompt texts, then decides,
 * for the astrologer only, whether to flag a timeout that overrides the prompt. It then fixes
 * section visibility and calls viewOrderAction.bindStrategy. The action helpers read
 * computeTimeState's pair: the first value gates entry to the consultation, and the second
 * supplies the time shown before entry opens.
 */
package com.evdavo.whitepeachplanet.utils.order

import android.os.CountDownTimer

import androidx.core.view.isVisible

import com.evdavo.whitepeachplanet.databinding.ActivityOrderDetailBinding
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums
import com.evdavo.whitepeachplanet.utils.DateUtils

/**
 * 待服务
 */
internal class StrategyWaitService(builder: OrderStrategyBuilder) :
    BaseOrderStrategy(builder) {

    override fun bindActions(binding: ViewOrderActionBinding) {
        if (builder.userRoleEnum.isAstrologer()) {
            bindAstrologerWaitService(binding)
        } else {
            bindCustomerWaitService(binding)
        }
    }

    override fun bindView(
        binding: ActivityOrderDetailBinding,
        providerTimer: (remainTime: Int) -> CountDownTimer
    ) {
        val stateEnum = builder.stateEnum
        val orderDetail = builder.orderDetail
        // Text orders replace the enum description with a fixed "awaiting delivery" label; every
        // other delivery type uses stateEnum.desc.
        binding.tvState.text = if (orderDetail.deliverType.typeId.trim() == OrderTypeEnums.TEXT.value) {
            "待交付"
        } else {
            stateEnum.desc
        }
        //根据角色切换提示文字
        if (builder.userRoleEnum.isCustomer()) {//下单人
            binding.tvPrompt.text = if (orderDetail.deliverType.typeId.trim() == OrderTypeEnums.TEXT.value) {
                "请耐心等待咨询师为您提交报告"
            } else {
                "咨询师将会在开始时准时与您联系，请提前打开APP进行准备"
            }
        } else {
            binding.tvPrompt.text = if (orderDetail.deliverType.typeId.trim() == OrderTypeEnums.TEXT.value) {
                "请于交付时间节点前提交报告"
            } else {
                "请提前打开APP进行准备"
            }
        }
        // This block must run after the role prompt is set, because a timeout overwrites tvPrompt
        // with a hurry-up message. Customers never see the timeout flag.
        if (builder.userRoleEnum.isAstrologer()) {
            //如果为文本订单的时候
            if (orderDetail.deliverType.typeId.trim() == OrderTypeEnums.TEXT.value) {
                // When orderDate is null, tvTimeout's visibility and the prompt are left
                // untouched.
                orderDetail.orderDate?.let {
                    if (DateUtils.isBeforeToday(it)) {
                        binding.tvTimeout.isVisible = true
                        binding.tvPrompt.text = "当前已超时，请尽快提交报告"
                    } else {
                        binding.tvTimeout.isVisible = false
                    }
                }
            } else {
                // For voice or chat, the flag shows only when sellerIsConfirm is not 1 and
                // DateUtils.isWithinHoursFrom(startTime, 0L) returns false. For example,
                // sellerIsConfirm 1 always hides it.
                if (orderDetail.sellerIsConfirm != 1
                    && !DateUtils.isWithinHoursFrom(orderDetail.startTime, 0L)) {
                    binding.tvTimeout.isVisible = true
                    binding.tvPrompt.text = "当前已超时，请尽快开始服务"
                } else {
                    binding.tvTimeout.isVisible = false
                }
            }
        } else {
            binding.tvTimeout.isVisible = false
        }
        binding.tvPayTime.isVisible = true
        binding.ivPrompt.isVisible = false
        binding.llComment.isVisible = false
        binding.tvOrderTime.isVisible = false
        binding.llRefund.isVisible = false
        binding.llPay.isVisible = false
        binding.llRefundReason.isVisible = false
        binding.llRefundMoney.isVisible = false
        binding.llCancelReason.isVisible = false
        binding.llGuide.isVisible = orderDetail.deliverType.typeId.trim() != OrderTypeEnums.TEXT.value
                && builder.userRoleEnum.isCustomer()//支持文本暂时不支持指导
        binding.llCommentContent.isVisible = false
        binding.viewOrderAction.isVisible = true
        binding.viewOrderAction.bindStrategy(builder)
    }

    fun bindAstrologerWaitService(binding: ViewOrderActionBinding) {
        binding.llWaitService.isVisible = true//待服务 报告编写 进入服务
        binding.llAstrolabe.isVisible = true//互动记录 和 起个星盘
        val timeState = computeTimeState(builder.orderDetail)
        val isInService = timeState.first
        val serviceTimeText = timeState.second
        binding.ivWaitService.isVisible = isInService
        //如果为文本订单
        if (builder.orderDetail.deliverType.typeId.trim() == OrderTypeEnums.TEXT.value) {
            binding.tvWaitService.text = "编写报告"
        } else if (builder.orderDetail.deliverType.typeId.trim() == OrderTypeEnums.VOICE.value ||
            builder.orderDetail.deliverType.typeId.trim() == OrderTypeEnums.CHAT.value) {
            // Only voice and chat orders enable or disable llEnterService. A text order keeps
            // whatever enabled state the view had and is labelled for writing the report.
            binding.llEnterService.isEnabled = isInService
            // Outside the service window, the label is the time text followed by a note that entry
            // opens then.
            binding.tvWaitService.text = if (isInService) "进入咨询" else "${serviceTimeText}可进入咨询"
        }
    }

    fun bindCustomerWaitService(binding: ViewOrderActionBinding) {
        // A delivery type that is neither text, voice nor chat makes no view visible here.
        if (builder.orderDetail.deliverType.typeId.trim() == OrderTypeEnums.TEXT.value) {
            binding.clWaitReport.isVisible = true //待出报告 提交报告
            val orderDate = builder.orderDetail.orderDate
            // The deadline is the end of orderDate's day: " 23:59" is appended and the result is
            // formatted by DateUtils.toShortDateTime. A null orderDate leaves tvTime unchanged.
            orderDate?.run { binding.tvTime.text = "(将在${DateUtils.toShortDateTime("$this 23:59")}内完成)" }
        } else if (builder.orderDetail.deliverType.typeId.trim() == OrderTypeEnums.VOICE.value ||
            builder.orderDetail.deliverType.typeId.trim() == OrderTypeEnums.CHAT.value) {
            binding.llWaitService.isVisible = true//待服务 报告编写 进入服务
            binding.llAstrolabe.isVisible = false//互动记录 和 起个星盘
            val timeState = computeTimeState(builder.orderDetail)
            val inService = timeState.first
            val timeText = timeState.second//可咨询时间
            binding.llEnterService.isEnabled = inService
            binding.ivWaitService.isVisible = inService
            binding.tvWaitService.text = if (inService) "进入咨询" else "${timeText}可进入咨询"
        }
    }


}
