/*
 * Runs the two payment network calls, placing an order and polling its status, and publishes each
 * result through a LiveData that a payment strategy observes. A successful order posts the
 * response bean. A status query posts a PayStatusLiveData with the server status, or with status
 * -1 when the call fails. Errors pass through the overridden handler, which shows a toast only for
 * code 1000.
 */
package com.evdavo.whitepeachplanet.pay

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.PayRequest
import com.evdavo.whitepeachplanet.model.entity.PayResponseBean
import com.evdavo.whitepeachplanet.model.entity.PayStatueRequest
import com.evdavo.whitepeachplanet.model.entity.PayStatusLiveData
import com.evdavo.whitepeachplanet.model.entity.PayStatusResponse
import evdavo.taobaibai.base.basemvvm.BaseLoadingViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.delay

open class PayViewModel : BaseLoadingViewModel() {
    val payResponseLiveData = MutableLiveData<PayResponseBean>()
    val payStatusLiveData = MutableLiveData<PayStatusLiveData>()

    private fun onPayStatusLoaded(orderId: String?, payType: Int, it: PayStatusResponse) {
        payStatusLiveData.postValue(PayStatusLiveData(orderId.orEmpty(), payType, it.status))
    }

    private fun onPayStatusError(orderId: String?, payType: Int, it: ResponseThrowable) {
        defaultErrorHandler2(it.msg, it.code)
        // Posting status -1 means an observer still receives a result for the failed query, so its
        // polling loop keeps moving.
        payStatusLiveData.postValue(PayStatusLiveData(orderId.orEmpty(), payType, -1))
    }

    private fun onPayResponseLoaded(it: PayResponseBean) {
        payResponseLiveData.postValue(it)
    }

    private fun onPayRequestError(it: ResponseThrowable) {
        defaultErrorHandler2(it.msg, it.code)
    }

    /**
     * The optional time delays the query inside the launched request, so callers can space out
     * repeated polls. A null or empty orderId returns without posting anything.
     */
    fun queryPayStatus(orderId: String?, payType: Int, time: Long = 0) {
        if (orderId.isNullOrEmpty()) {
            return
        }
        launchRequest({
            delay(time)
            API.getService().queryPayStatus(PayStatueRequest(orderId, payType))
        }, {
            onPayStatusLoaded(orderId, payType, it)
        }, {
            onPayStatusError(orderId, payType, it)
        })
    }

    fun requestPay(payRequest: PayRequest) {
        launchRequest({
            API.getService().pay(payRequest)
        }, {
            onPayResponseLoaded(it)
        }, {
            onPayRequestError(it)
        })
    }

    /**
     * Any other code is ignored here, and the callback is never invoked.
     */
    override fun defaultErrorHandler2(msg: String?, code: Int?, callback: (() -> Unit)?) {
        if (code == 1000) {
            msg.showToastWithDefaults()
        }
    }
}
