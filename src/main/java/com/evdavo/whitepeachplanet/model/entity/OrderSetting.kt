/*
 * Immutable value holder for one user's order settings, nesting goods entries that each carry
 * optional delivery types with prices alongside time periods, rest days and numeric settings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OrderSetting constructor (
    val userId: Long,
    val goodsInfo: List<GoodsInfo>,
    val timePeriods: List<OrderOtherSettingBean.TimePeriods>,
    val restDays: List<Int>,
    val textOrderNumber: Int,
    val duration: Int,
    val interval: Int,
    val isAcceptOrder: Int,
    val settingsId: String?
) {
    /**
     * deliverType is nullable, so callers must handle absence separately from an empty list.
     */
    data class GoodsInfo(
        val typeId: String, // 游戏id
        val typeName: String,
        val level: Int, // 等级/大区
        val parentId: String,
        val deliverType: List<DeliverType>?,
        val goodsType: Int
    )
    /**
     * Price is kept as a String, so no numeric parsing happens here.
     */
    data class DeliverType(val typeId: String, // 配置id
                           val typeName: String, // 配置 名字
                           val price: String)
}
