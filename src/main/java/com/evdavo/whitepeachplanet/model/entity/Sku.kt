/*
 * Parcelable sku record carrying sale and show flags, an integer price and three SkuType levels.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Sku(
    val createTime: String,
    val id: String,
    val isSale: Boolean,
    val isShow: Boolean,
    val price: Int,
    val firstType: SkuType,
    val secondType: SkuType,
    val thirdType: SkuType,
) : Parcelable {
}
