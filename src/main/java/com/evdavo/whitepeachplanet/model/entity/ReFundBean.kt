/*
 * Refund payload with order id, reason, and an image list that defaults to null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ReFundBean(
    val orderId: String,
    val reason: String,
    var images: List<String>?=null
)
