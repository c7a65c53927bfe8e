/*
 * Holds one priced item: four OrderType.DeliverType fields, price, title, seller id, a sale flag,
 * and timestamps kept as strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OrderPriceBean(
    val id: String,
    val firstType:OrderType.DeliverType,
    val secondType:OrderType.DeliverType,
    val thirdType:OrderType.DeliverType,
    val deliverType:OrderType.DeliverType,
    val price: Double,
    val title: String,
    val sellerUserId: Long,
    val isSale: Boolean,
    val createTime: String,
    val updateTime: String,
)
