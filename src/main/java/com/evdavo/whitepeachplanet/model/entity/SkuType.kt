/*
 * Parcelable id-and-name pair; both fields default to empty strings when omitted.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SkuType(
    val typeId: String = "",
    val typeName: String = "",
) : Parcelable
