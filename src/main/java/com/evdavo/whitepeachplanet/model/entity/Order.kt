/*
 * Holds the data of one order as a mutable object whose properties all start null, with nested
 * types for the goods SKU, its goods types, profiles, places and birth details. Callers either
 * build an empty Order and set properties one by one, or use the full constructor. Birth.create
 * converts a birth from the entity package into the nested Birth by reformatting its date through
 * DateUtils.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.utils.DateUtils
import java.io.Serializable
import java.math.BigDecimal

open class Order {
    var type: Int? = null
    var goodsSku: GoodsSku? = null
    var userProfiles: MutableList<DocumentEntityItem>? = null
    var consultQuestion: String? = null
    var goodsCount: Int? = null
    var sellerUserId: String? = null
    var sellerNickname: String? = null
    var sellerHxUsername: String? = null
    var sellerAvatar: String? = null
    var orderDate: String? = null
    var appointmentTime: OrderDate.AppointedPeriod? = null
    /**
     * errorCode and errorMsg are never set by either constructor, so they stay null until assigned
     * directly.
     */
    var errorCode: Int? = null
    var errorMsg: String? = null

    /**
     * Leaves every property null.
     */
    constructor()

    /**
     * Sets every property except errorCode and errorMsg; appointmentTime is the only parameter
     * that may be null.
     */
    constructor(
            type: Int,
            goodsSku: GoodsSku,
            userProfiles: MutableList<DocumentEntityItem>,
            consultQuestion: String,
            goodsCount: Int,
            sellerUserId: String,
            sellerNickname: String,
            sellerHxUsername: String,
            orderDate: String,
            appointmentTime: OrderDate.AppointedPeriod?,
            sellerAvatar: String
    ) {
        this.type = type
        this.goodsSku = goodsSku
        this.userProfiles = userProfiles
        this.consultQuestion = consultQuestion
        this.goodsCount = goodsCount
        this.sellerUserId = sellerUserId
        this.sellerNickname = sellerNickname
        this.sellerHxUsername = sellerHxUsername
        this.orderDate = orderDate
        this.appointmentTime = appointmentTime
        this.sellerAvatar = sellerAvatar
    }

    /**
     * The category levels and the delivery type each use GoodsType, and price is kept as a String
     * rather than a number.
     */
    data class GoodsSku(
            val id: String,
            val firstType: GoodsType,
            val secondType: GoodsType,
            val thirdType: GoodsType,
            val deliverType: GoodsType,
            val price: String,
            val sellerUserId: String,
            val isSale: Boolean
    )

    data class GoodsType(
            val typeId: String,
            val typeName: String
    )

    data class UserProfiles(
            val id: Int,
            val birth: Birth,
            val birthplace: Place,
            val residencePlace: Place?,
            val dst: Boolean,
            val groupId: Int,
            val resourceId: Int,
            val name: String,
            val sex: Int
    )

    /**
     * Latitude and longitude use BigDecimal, so coordinates are not rounded as binary floating
     * point would round them.
     */
    data class Place(
            val customId: Int,
            val latitude: BigDecimal,
            val longitude: BigDecimal,
            val mode: Int,
            val place: String,
            val placeId: Int
    )

    /**
     * The nested Birth hides the entity-package Birth of the same simple name inside Order.
     */
    class Birth : Serializable {
        var date: String? = null
        var timeZone: String? = null

        constructor()

        constructor(date: String?, timeZone: String?) {
            this.date = date
            this.timeZone = timeZone
        }

        companion object {
            // Builds an order birth from a profile birth, reformatting its date through DateUtils.
            fun create(birth: com.evdavo.whitepeachplanet.model.entity.Birth): Birth {
                val dataStr = DateUtils.toFullDateTime(birth.date)
                return Birth(dataStr, birth.timeZone)
            }
        }
    }
}
