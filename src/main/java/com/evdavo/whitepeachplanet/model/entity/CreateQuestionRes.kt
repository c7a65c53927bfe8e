/*
 * Immutable value type for one record linking a buyer and a seller, holding prices, goods, a
 * reservation window, numeric status codes and attached user profiles.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Every parameter has a default, so an instance can be built with no arguments, giving empty
 * strings, zeros and empty lists.
 */
data class CreateQuestionRes(
    val buyerHxUsername: String = "",
    val buyerNickname: String = "",
    val buyerUserId: Int = 0,
    val coupons: List<String> = listOf(),
    val createTime: String = "",
    val finalPrice: Double = 0.0,
    val goodsCount: Int = 0,
    val goodsSku: GoodsSku = GoodsSku(),
    val id: String = "",
    val orderContent: OrderContent = OrderContent(),
    val orderDate: String = "",
    val originalPrice: Int = 0,
    val payRemainingTime: Int = 0,
    val reserveEndTime: String = "",
    val reserveStartTime: String = "",
    val sellerHxUsername: String = "",
    val sellerNickname: String = "",
    val sellerUserId: Int = 0,
    val status: Int = 0,
    val type: Int = 0,
    val updateTime: String = "",
    val userProfiles: List<UserProfileQuestion> = listOf()
)
