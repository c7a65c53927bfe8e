/*
 * Drives an Alipay payment through a shared PayViewModel and reports the final outcome on its own
 * LiveData. Construction subscribes to the view model's pay responses and status updates. A
 * response with an order string runs the Alipay SDK. A 9000 result starts status polling, and each
 * failed status triggers a delayed re-query until the retry limit, after which false is posted.
 */
package com.evdavo.whitepeachplanet.pay

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import com.evdavo.whitepeachplanet.model.entity.PayResponseBean
import com.evdavo.whitepeachplanet.model.entity.PayStatusLiveData

import evdavo.taobaibai.base.utils.observeWithLifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliPayStrategy(owner: FragmentActivity, payViewModel: PayViewModel) : IPaymentStrategy {
    private val payStatusData: MutableLiveData<Boolean> = MutableLiveData()
    private var viewModel: PayViewModel
    /**
     * Reset to 1 after a 9000 result. Failed statuses at values 1 to 4 each re-query, so one
     * payment gets at most five status queries before false is posted.
     */
    private var retryCount = 1

    init {
        viewModel = payViewModel
        payViewModel.payResponseLiveData.observeWithLifecycle(
            owner
        ) { bean -> handleAliPayResult(owner, bean) }
        payViewModel.payStatusLiveData.observe(owner) { data: PayStatusLiveData ->
            onPayStatusChanged(data)
        }
    }

    private fun handleAliPayResult(owner: FragmentActivity, bean: PayResponseBean) {
        // Responses without an orderStr are ignored: nothing launches and no status is queried.
        bean.aliPayResult?.orderStr?.let {
            owner.lifecycleScope.launch(Dispatchers.IO) {
                val result: Map<String, String> = PayTask(owner).payV2(it, true)
                withContext(Dispatchers.Main) {
                    // Any status other than 9000 posts nothing and leaves loading and the dialog
                    // as they are.
                    val payResult = PayResult(result)
                    // "9000" is Alipay's success status
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        viewModel.hideLoading()
                        retryCount = 1
                        viewModel.queryPayStatus(bean.orderId, PayEnum.ALIPAY.payType)
                    }
                }
            }
        }
    }

    private fun onPayStatusChanged(data: PayStatusLiveData) {
        if (data.isSuccess()) {
            viewModel.dismissDialog()
            getPayStatus().postValue(true)
        } else {
            // Poll the order status again until the retry limit is reached
            if (retryCount < 5) {
                retryCount++
                viewModel.queryPayStatus(data.orderId, PayEnum.ALIPAY.payType, 1000L)
            } else {
                getPayStatus().postValue(false)
                viewModel.dismissDialog()
            }
        }
    }

    override fun getPayStatus(): MutableLiveData<Boolean> {
        return payStatusData
    }

    override fun pay(payRequest: PayRequest) {
        // A null planId makes this call do nothing.
        if (payRequest.planId != null) {
            payRequest.planId!!.toLong()
            viewModel.requestPay(payRequest)
        }
    }

    /**
     * Unlike pay, there is no planId check, and retryCount is left unchanged.
     */
    override fun retry(payRequest: PayRequest) {
        viewModel.requestPay(payRequest)
    }

    override fun onDestroy() {
    }
}
