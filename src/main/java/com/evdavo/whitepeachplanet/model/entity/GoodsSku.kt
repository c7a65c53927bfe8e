package com.evdavo.whitepeachplanet.model.entity

/**
 * 商品规格
 */
data class GoodsSku(
    val deliverType: DeliverType = DeliverType(),
    val id: String = "",
    val isSale: Boolean = false,
    val price: Int = 0,
    val sellerUserId: Int = 0,
    val title: String = "",
    /**
     * 一级商品类型
     */
    val firstType: SkuType? = null,

    /**
     * 二级商品类型
     */
    val secondType: SkuType? = null,

    /**
     * 三级商品类型
     */
    val thirdType: SkuType? = null
)
