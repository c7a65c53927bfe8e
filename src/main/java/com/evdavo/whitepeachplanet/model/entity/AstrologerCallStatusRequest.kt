/*
 * Pairs an order id, which stays reassignable, with a fixed integer status.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerCallStatusRequest (
    var orderId: String,
    val status: Int
)
