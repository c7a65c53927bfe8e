/*
 * Parcelable record of the last frequency limit and show time, parceled by @Parcelize.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalAdData(
    val lastFrequencyLimit: Int = 0, //上次频次限制
    val lastTime: String, //上次展示的时间日期

) : Parcelable
