/*
 * Mutable complaint payload; every field starts null except complaintType, which starts at zero.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

/**
 * 投诉数据
 */
@StabilityInferred(parameters = 0)
class ComplaintRequest : Serializable {
    var type: Int? = null
    var keyId: String? = null
    var scContentId: String? = null
    var content: String? = null
    var reason: String? = null
    var description: String? = null
    var complaintType = 0
    var complaintNickname: String? = null
    var complaintUserId: Long? = null
    /**
     * Serializing this object needs every listed Image to be Serializable too.
     */
    var images: List<Image>? = null
}
