/*
 * Open profile holder whose constructor arguments all have defaults, so it can be built with no
 * arguments.
 */
package com.evdavo.whitepeachplanet.model.entity

open class UserInfoEntity(
    var avatar: String? = null,
    var nickName: String? = null,
    var phone: String? = null,
    var versionCode: Long? = 0,
    var versionName: String? = ""
)
