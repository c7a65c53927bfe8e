/*
 * Parcelable pair of an ext string and a VoiceConnectionRole, for passing between Android
 * components.
 */
package com.evdavo.whitepeachplanet.model.bundle

import android.os.Parcelable
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceConnectionBundle(
    val ext: String,
    val role: VoiceConnectionRole
) : Parcelable
