/*
 * Holds one goods item's identifiers, descriptive text and whole-number price as an immutable
 * value.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerCoachGoods(
    val goodsId: String,
    val goodsName: String,
    val goodsCode: String,
    val typeName: String,
    val description: String,
    val price: Long
)
