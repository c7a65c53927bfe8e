/*
 * Carries an order id that defaults to empty, so no arguments are needed.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OrderInfoBean constructor(
    val id: String="" //订单id
)
