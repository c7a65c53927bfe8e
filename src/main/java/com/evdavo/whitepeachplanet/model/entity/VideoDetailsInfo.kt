/*
 * Parcelable duration holder nested in Video.detailsInfo; units are not stated.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoDetailsInfo(
    val duration: Long
) : Parcelable
