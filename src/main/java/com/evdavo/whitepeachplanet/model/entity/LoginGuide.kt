/*
 * Carries the sign-in guide's profile data and passes the birth, place, dst, name, sex and id
 * values to DocumentRequest with the relation fixed to RelationEnums.SELF.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.model.enums.LoginGuideEnums
import com.evdavo.whitepeachplanet.model.enums.RelationEnums

class LoginGuide(
    var guideType: LoginGuideEnums? = null,
    birth: Birth? = null,
    birthPlace: Place? = null,
    dst: Boolean = false,
    id: String?=null,
    name: String = "",
    residencePlace: Place? = null,
    sex: Int? = null,
    var nickName: String = "",
    var headImg: String? = "",
    var avatar: String? = "",
    var isComplete: Boolean = false,

    ) :
    DocumentRequest(
        birth, birthPlace, dst, 14, name,
        RelationEnums.SELF.value, residencePlace, sex,id
    ) {

    /**
     * True only when nickName is non-empty and headImg is neither null nor empty; avatar and
     * isComplete are not consulted.
     */
    fun checkComplete(): Boolean {
        return (nickName.isNotEmpty() && !headImg.isNullOrEmpty())
    }
}
