/*
 * Contract each payment method implements: start, retry, release, and expose the outcome as
 * LiveData.
 */
package com.evdavo.whitepeachplanet.pay

import androidx.lifecycle.LiveData

import com.evdavo.whitepeachplanet.model.entity.PayRequest

interface IPaymentStrategy {
    fun getPayStatus(): LiveData<Boolean>
    fun pay(payRequest: PayRequest)
    fun retry(payRequest: PayRequest)
    fun onDestroy()
}
