/*
 * Ties an order and pay type to a status; only status 0 counts as success, and null does not.
 */
package com.evdavo.whitepeachplanet.model.entity

class PayStatusLiveData(
        var orderId: String,
        var payType: Int,
        var status: Int? = null) {
    fun isSuccess(): Boolean {
        return status != null && status == 0
    }
}
