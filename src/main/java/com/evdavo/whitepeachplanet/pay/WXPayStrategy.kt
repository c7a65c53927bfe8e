/*
 * Drives a WeChat payment for one activity. First, pay asks the view model for an order. The
 * observed response then opens WeChat, and a PayEvent on the EventBus starts status polling, whose
 * outcome lands in resultLiveData. The constructor wires the observers and registers with
 * EventBus, so onDestroy must be called to unregister.
 */
package com.evdavo.whitepeachplanet.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import com.evdavo.whitepeachplanet.model.entity.PayResponseBean
import com.evdavo.whitepeachplanet.model.entity.PayStatusLiveData
import com.evdavo.whitepeachplanet.model.event.PayEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WXPayStrategy(owner: FragmentActivity, val payViewModel: PayViewModel) :
    IPaymentStrategy {
    private val resultLiveData = MutableLiveData<Boolean>()
    /**
     * Counts status queries in the current poll. Starting at 1 and continuing only below 5 allows
     * one query from onEvent plus at most four delayed retries.
     */
    private var retryCount = 1
    override fun getPayStatus(): MutableLiveData<Boolean> {
        return resultLiveData
    }
    init {
        EventBus.getDefault().register(this)


        payViewModel.payResponseLiveData.observe(owner) {
            launchWxPay(it)
        }
        payViewModel.payStatusLiveData.observe(owner) {
            onPayStatus(it)
        }

    }


    private fun launchWxPay(it: PayResponseBean) {
        it.wxPayResult?.let { wxPayBean ->
            WxUtil.sendPayRequest(wxPayBean)
        }
    }


    /**
     * A non-success status re-queries after 1000 ms. Once retryCount reaches 5, the poll ends with
     * false. The dialog is dismissed on both final outcomes.
     */
    private fun onPayStatus(data: PayStatusLiveData) {
        if (data.isSuccess()) {
            payViewModel.dismissDialog()
            resultLiveData.postValue(true)
        } else {
            if (retryCount < 5) {
                ++retryCount
                payViewModel.queryPayStatus(data.orderId, PayEnum.WECHATPAY.type, 1_000)
            } else {
                resultLiveData.postValue(false)
                payViewModel.dismissDialog()
            }
        }
    }

    override fun pay(payRequest: PayRequest) {
        // The request is sent only when planId is present, while retry skips this check.
        payRequest.planId?.toLong()?.let {
            payViewModel.requestPay(payRequest)
        }
    }

    override fun retry(payRequest: PayRequest) {
        payViewModel.requestPay(payRequest)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(payEvent: PayEvent) {
        if (payEvent.event) {
            payViewModel.hideLoading()
            retryCount = 1
            // The order id comes from the last pay response, so this query needs an earlier
            // successful requestPay.
            payViewModel.queryPayStatus(payViewModel.payResponseLiveData.value?.orderId, PayEnum.WECHATPAY.type)
        }


    }


}
