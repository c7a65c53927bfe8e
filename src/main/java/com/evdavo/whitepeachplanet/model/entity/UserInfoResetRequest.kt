/*
 * Profile fields for a reset request; every field is nullable and defaults to null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserInfoResetRequest(
    var cover: String? = null,
    var avatar: String? = null,
    var nickname: String? = null,
    var sex: Int? = null,
    var phone: String? = null,
    var workYears: Int? = null,//从业年限
    var caseNumber: Int? = null,//接案数
)
