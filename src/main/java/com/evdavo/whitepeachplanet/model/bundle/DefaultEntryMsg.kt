/*
 * Parcelable default text and image list, used as BusinessChatBundle.defaultEntryMsg.
 */
package com.evdavo.whitepeachplanet.model.bundle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultEntryMsg(
    val defaultMsg: String,
    val defaultImageList: List<String>
) : Parcelable
