/*
 * Payment request fields; nullable ones default to null, and deviceType defaults to Android.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PayRequest(
    var planId: Long? = null,
    var payType: Int? = null,
    var virtualCoin: Int? = null,
    val isCustomRecharge: Boolean = false,
    val deviceType: String = "Android"
)
