/*
 * Parcelable data class with three string codes, whose parceling code @Parcelize generates.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HPJDPhase(

    val phaseCode: String,
    val starCode: String,
    val starCode2: String
) : Parcelable
