/*
 * Immutable, parcelable record of one question tool entry, holding card and dice URLs, visibility,
 * level, price, sort order, parent and type ids and a nested Sku.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionToolEntityItem(
    val cardUrl: String,
    val diceUrl: String,
    val isShow: Boolean,
    val level: Int,
    val parentId: String,
    val price: Int,
    val sku: Sku,
    val sort: Int,
    val typeId: String,
    val typeName: String
) : Parcelable
