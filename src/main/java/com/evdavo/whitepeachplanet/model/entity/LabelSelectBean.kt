/*
 * Label value and type, defaulting to system; Parcelize generates its Parcelable code for Bundle
 * transfer.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable

import com.evdavo.whitepeachplanet.model.enums.LabelTypeEnums

import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelSelectBean(
    val value: String = "",
    val labelType: LabelTypeEnums = LabelTypeEnums.LABEL_TYPE_SYSTEM
) : Parcelable
