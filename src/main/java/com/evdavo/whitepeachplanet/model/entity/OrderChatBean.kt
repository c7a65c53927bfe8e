/*
 * Pairs a chat group id with an optional buyer and seller.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OrderChatBean(
    val buyer: Buyer?,
    val groupId: String,
    val seller: Seller?
)
