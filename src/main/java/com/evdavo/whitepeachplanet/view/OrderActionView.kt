/*
 * Hosts the order action buttons from the view_order_action binding and forwards their clicks to
 * an OrderAction listener. The pay button is wired once at inflation. bindStrategy wires the other
 * buttons for one order and hides both waiting groups. It then lets the strategy built from an
 * OrderStrategyBuilder apply its actions to the same binding. If no listener is set, clicks do
 * nothing.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewOrderActionBinding
import com.evdavo.whitepeachplanet.ext.onSingleClick
import com.evdavo.whitepeachplanet.model.entity.OrderDetailResponse
import com.evdavo.whitepeachplanet.utils.order.OrderStrategyBuilder

/*
* 订单操作的自定义view
* */
class OrderActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OrderAction {
        fun onServiceClick() // 联系客服
        fun onPaySubmit() //立即下单
        fun onAstrolabeClick(model: OrderDetailResponse.OrderDetail) // 查看星轨
        fun onRecordClick(orderId: String) // 查看沟通记录
    }
    /**
     * Read when a click happens, so a listener set after bindStrategy still takes effect.
     */
    var mOrderAction: OrderAction? = null

    fun setOrderAction(orderAction: OrderAction) {
        this.mOrderAction = orderAction
    }

    var mBinding: ViewOrderActionBinding? = null

    init {
        // Inflated with attachToRoot set to true, so the layout's views become children of this
        // view.
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_order_action, this, true)
        mBinding?.apply {
            bindPaySubmit(mBinding!!)
        }
    }
    /*
    * 绑定订单策略（参考策略模式）
    * */
    fun bindStrategy(builder: OrderStrategyBuilder) {
        val model = builder.orderDetail
        mBinding?.let {
            bindItemClicks(it, model)
            // Hiding comes before bindActions, so the strategy's own visibility changes are
            // applied last.
            hideWaitViews(it)
            builder.buildStrategy().bindActions(it)
        }
    }
    // 隐藏其余待支付view
    fun hideWaitViews(binding: ViewOrderActionBinding) = with(binding) {
        llWaitPay.visibility = View.GONE//待支付
        llWaitService.visibility = View.GONE//已支付待服务
    }

    fun bindItemClicks(binding: ViewOrderActionBinding, model: OrderDetailResponse.OrderDetail) = with(binding) {
        // 进入服务详情 & 对话记录
        llEnterService.onSingleClick {
            // A missing orderId is sent as an empty string; llServiceRecord below sends the same
            // callback.
            mOrderAction?.onRecordClick(model.orderId ?: "")
        }//已支付待服务
        llAstrolabe.onSingleClick {
            mOrderAction?.onAstrolabeClick(model)
        }//待服务反馈
        llServiceRecord.onSingleClick {
            mOrderAction?.onRecordClick(model.orderId ?: "")
        }//待服务反馈
        // 联系客服
        llService.onSingleClick {
            mOrderAction?.onServiceClick()
        }
    }

    fun bindPaySubmit(binding: ViewOrderActionBinding) {
        binding.llPaySubmit.onSingleClick {
            mOrderAction?.onPaySubmit()
        }
    }
}
