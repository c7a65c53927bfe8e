/*
 * Wraps a LabelSelectBean list so it travels as one Parcelable.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelSelectData(
    val data: MutableList<LabelSelectBean>
) : Parcelable
