/*
 * Renders one order row: a type label from type and deliverType, and an author line that depends
 * on the viewer's role. When status maps to a known OrderStateEnum, it also sets a status text and
 * color, a timeout marker, a money line and the time lines that fit that state. The state block
 * first writes defaults for status text, timeout visibility and money text. Then the when over the
 * state overrides the money text and fills the time fields, so the two steps must stay in this
 * order. role is read on every bind and has to be set by the owner before rows are bound.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.formatMoney
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.databinding.AdapterOrderBinding
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.OrderListItem
import com.evdavo.whitepeachplanet.model.entity.OrderStateEnum
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.entity.getOrderState
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums
import com.evdavo.whitepeachplanet.utils.DateUtils
import java.util.ArrayList

/**
 * The given list is handed to the base adapter as its initial data.
 */
class OrderAdapter(list: ArrayList<OrderListItem>) :
    BaseQuickAdapter<OrderListItem, BaseViewHolder>(R.layout.q1, list) {

    /**
     * Compared with UserRoleEnum.Customer.data and UserRoleEnum.Astrologer.data; convert reads it
     * on each bind, so changing it only affects rows already on screen once they are rebound.
     */
    var role = ""

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OrderListItem) {
        // DataBindingUtil.bind can return null; the fallback to the generated
        // AdapterOrderBinding.bind yields a non-null binding, which lets the later lines use
        // binding without safe calls.
        var binding = DataBindingUtil.bind<AdapterOrderBinding>(holder.itemView)
        if (binding == null) {
            binding = AdapterOrderBinding.bind(holder.itemView)
        }
        binding?.tvTitle?.text = item.contentTitle
        val orderState = getOrderState(item.status)
        // Type 0 is split further by the trimmed deliverType into text, voice and conversation
        // consultations, while types 1 to 3 get fixed labels.
        when (item.type) {//0:咨询订单 1:问答订单 2:付费文章 3:专栏
            0 -> {
                if (item.deliverType.trim() == OrderTypeEnums.TEXT.value) {
                    binding.tvOrderType.text = "文本咨询"
                } else if (item.deliverType.trim() == OrderTypeEnums.VOICE.value) {
                    binding.tvOrderType.text = "语音咨询"
                } else if (item.deliverType.trim() == OrderTypeEnums.CHAT.value) {
                    binding.tvOrderType.text = "会话咨询"
                }
            }

            1 -> {
                binding.tvOrderType.text = "问答"
            }

            2 -> {
                binding.tvOrderType.text = "付费文章"
            }

            3 -> {
                binding.tvOrderType.text = "专栏"
            }
        }
        binding.viewDot.setVisible(item.isNotRead)
        binding.tvMoney.paint.isFakeBoldText = true
        // Only consultation orders (type 0) depend on the role: a Customer viewer sees the
        // seller's nickname under a counsellor label, and any other role sees the buyer's
        // nickname; every other type shows the seller as author.
        if (item.type == 0) {
            binding.tvAuthor.text =
                if (role == UserRoleEnum.Customer.data) "咨询师:" + item.sellerNickname else "用户昵称:" + item.buyerNickname
        } else {
            binding.tvAuthor.text = "作者:" + item.sellerNickname
        }
        // If status maps to no OrderStateEnum, this whole block is skipped and the status, money,
        // timeout and time views keep what they showed before.
        orderState?.let {
            // While an order waits for service, a text-delivery order reads "待交付" in place of the
            // state's desc, and only an Astrologer viewer can see the timeout marker.
            if (it == OrderStateEnum.STATE_WAIT_SERVICE) {
                binding.tvStatus.text =
                    if (item.deliverType.trim() == OrderTypeEnums.TEXT.value) "待交付" else it.desc
                if (role == UserRoleEnum.Astrologer.data) {
                    if (item.deliverType.trim() == OrderTypeEnums.TEXT.value) {
                        // For text delivery the marker shows when orderDate is before today; a
                        // null orderDate leaves its visibility unchanged.
                        item.orderDate?.let { orderDate ->
                            if (DateUtils.isBeforeToday(orderDate)) {
                                binding.tvTimeout.visibility = View.VISIBLE
                            } else {
                                binding.tvTimeout.visibility = View.GONE
                            }
                        }
                    } else {
                        // For timed delivery the marker is hidden once the seller has confirmed
                        // (sellerIsConfirm == 1) or when DateUtils.isWithinHoursFrom(startTime, 0)
                        // holds, and is shown otherwise.
                        if (item.sellerIsConfirm == 1 || DateUtils.isWithinHoursFrom(
                                item.startTime,
                                0
                            )
                        ) {
                            binding.tvTimeout.visibility = View.GONE
                        } else {
                            binding.tvTimeout.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.tvTimeout.visibility = View.GONE
                }
            } else {
                binding.tvStatus.text = it.desc
                binding.tvTimeout.visibility = View.GONE
            }
            // This is the default money line: states where isRefund() is true show refundPrice
            // with a refund prefix, and all other states show finalPrice with a paid prefix. The
            // WAIT_PAY and CANCEL branches below replace it with a price that has no prefix when
            // finalPrice is non-null.
            binding.tvMoney.text =
                if (it.isRefund()) "退款" + item.refundPrice.formatMoney() + "钻石" else "实付" + 
                    item.finalPrice
                .formatMoney() + "钻石"
            when (it) {
                // An unpaid order has no appointment line and shows its creation time instead of a
                // payment time.
                OrderStateEnum.STATE_WAIT_PAY -> {
                    binding.tvAppointTime.visibility = View.GONE
                    binding.tvMoney.visibility = View.VISIBLE
                    binding.tvTime.text = "下单时间:" + item.createTime
                    binding.tvStatus.setTextColor(getColorRes(R.color.j))
                    item.finalPrice?.let { finalPrice ->
                        binding.tvMoney.text = finalPrice.formatMoney() + "钻石"
                    }
                }

                // These paid states show the appointment line and the payment time; only FINISH
                // uses the u1 status color, and the others use j.
                OrderStateEnum.STATE_WAIT_SERVICE,
                OrderStateEnum.STATE_ON_SERVICE,
                OrderStateEnum.STATE_WAIT_COMMENT,
                OrderStateEnum.STATE_FINISH,
                -> {
                    binding.tvAppointTime.visibility = View.VISIBLE
                    binding.tvMoney.visibility = View.VISIBLE
                    binding.tvStatus.setTextColor(
                        getColorRes(
                            if (it == OrderStateEnum.STATE_FINISH) R.color.u1 else R.color.j
                        )
                    )
                    // Text delivery shows orderDate with a fixed " 23:59:59" end of day. Timed
                    // orders show one date with start and end times when both fall on the same
                    // day, and a month-day plus time for each end otherwise. The same builder
                    // appears in the CANCEL and refund branches, so a format change must be made
                    // in all three.
                    binding.tvAppointTime.text =
                        if (item.deliverType.trim() == OrderTypeEnums.TEXT.value) {
                            "交付时间:" + item.orderDate + " 23:59:59"
                        } else
                            if (DateUtils.isSameDay(
                                    item.startTime,
                                    item.endTime
                                )
                            ) "预约时间:${DateUtils.toDateString(item.startTime)} ${
                                DateUtils.toTimeOnly(
                                    item.startTime
                                )
                            }-${
                                DateUtils.toTimeOnly(
                                    item.endTime
                                )
                            }" else
                                "预约时间:${
                                    DateUtils.toMonthDay(
                                        item.startTime
                                    )
                                } ${
                                    DateUtils.toTimeOnly(
                                        item.startTime
                                    )
                                }-${
                                    DateUtils.toMonthDay(
                                        item.endTime
                                    )
                                } ${
                                    DateUtils.toTimeOnly(
                                        item.endTime
                                    )
                                }"
                    binding.tvTime.text = "付款时间:" + item.paymentTime
                }

                // A cancelled order keeps the appointment line and replaces the time line with the
                // cancellation time.
                OrderStateEnum.STATE_CANCEL -> {
                    binding.tvAppointTime.visibility = View.VISIBLE
                    binding.tvMoney.visibility = View.VISIBLE
                    binding.tvStatus.setTextColor(getColorRes(R.color.u1))
                    binding.tvAppointTime.text =
                        if (item.deliverType.trim() == OrderTypeEnums.TEXT.value) {
                            "交付时间:" + item.orderDate + " 23:59:59"
                        } else
                            if (DateUtils.isSameDay(
                                    item.startTime,
                                    item.endTime
                                )
                            ) "预约时间:${DateUtils.toDateString(item.startTime)} ${
                                DateUtils.toTimeOnly(
                                    item.startTime
                                )
                            }-${
                                DateUtils.toTimeOnly(
                                    item.endTime
                                )
                            }" else
                                "预约时间:${
                                    DateUtils.toMonthDay(
                                        item.startTime
                                    )
                                } ${
                                    DateUtils.toTimeOnly(
                                        item.startTime
                                    )
                                }-${
                                    DateUtils.toMonthDay(
                                        item.endTime
                                    )
                                } ${
                                    DateUtils.toTimeOnly(
                                        item.endTime
                                    )
                                }"
                    binding.tvTime.text = "取消时间:" + item.cancelTime
                    // A cancelled row drops the "实付" prefix; if finalPrice is null, the text set
                    // above stays.
                    item.finalPrice?.let { finalPrice ->
                        binding.tvMoney.text = finalPrice.formatMoney() + "钻石"
                    }
                }

                // Both refund states show the refund time and the O0 status color, and keep the
                // money text set before the when.
                OrderStateEnum.STATE_REFUND_PART,
                OrderStateEnum.STATE_REFUND_COMPLETE,
                -> {
                    binding.tvAppointTime.visibility = View.VISIBLE
                    binding.tvMoney.visibility = View.VISIBLE
                    binding.tvTime.text = "退款时间:" + item.refundTime
                    binding.tvStatus.setTextColor(getColorRes(R.color.O0))
                    binding.tvAppointTime.text =
                        if (item.deliverType.trim() == OrderTypeEnums.TEXT.value) {
                            "交付时间:" + item.orderDate + " 23:59:59"
                        } else
                            if (DateUtils.isSameDay(
                                    item.startTime,
                                    item.endTime
                                )
                            ) "预约时间:${DateUtils.toDateString(item.startTime)} ${
                                DateUtils.toTimeOnly(
                                    item.startTime
                                )
                            }-${
                                DateUtils.toTimeOnly(
                                    item.endTime
                                )
                            }" else
                                "预约时间:${
                                    DateUtils.toMonthDay(
                                        item.startTime
                                    )
                                } ${
                                    DateUtils.toTimeOnly(
                                        item.startTime
                                    )
                                }-${
                                    DateUtils.toMonthDay(
                                        item.endTime
                                    )
                                } ${
                                    DateUtils.toTimeOnly(
                                        item.endTime
                                    )
                                }"
                }
            }
        }
    }
}
