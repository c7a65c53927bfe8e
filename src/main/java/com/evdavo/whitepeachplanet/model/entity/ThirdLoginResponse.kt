package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Reading a property whose key attrs lacks throws NoSuchElementException. Only attrs itself is
 * written to the Parcel.
 */
@Parcelize
class ThirdLoginResponse(val attrs:Map<String, String>) : Parcelable {

    // Each property reads the entry of attrs whose key is the property's name
    val uid by attrs
    val name by attrs
    val iconurl by attrs
    val unionid by attrs
    val openid by attrs
    val id by attrs
    val screen_name by attrs
    val profile_image_url by attrs
    val open_id by attrs
    val avatar by attrs
    val nickname by attrs

}
