package com.evdavo.whitepeachplanet.model.entity

/**
 * 订单管理设置的咨询项 最外层
 */
data class OrderSettingGoodsBean(
    val typeId: String,
    val typeName: String,
    val level: Int,
    val childType: List<SecondLevelBean>?,
    val isSale: Boolean,
    val parentId: String,
    val goodsType: Int,

    var expand: Boolean = false,  //ui展开
) {

    /**
     * 二级类型
     */
    data class SecondLevelBean(
        val typeId: String,
        val typeName: String,
        val level: Int,
        val isSale: Boolean,
        val parentId: String,
        val deliverTypeInfo: List<ThirdLevelBean>?,
        val goodsType: Int,
    )

    /**
     * 时效
     */
    data class ThirdLevelBean(
        val typeId: String,
        val typeName: String,
        var price: String?, //编辑用
    )
}
