/*
 * Mutable serializable login request; every field defaults to null, so a request can carry any
 * subset.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserLoginRequest(
    var phone: String? = null,
    var code: String? = null,
    var loginId: String? = null,
    var inviteCode: String? = null,
    var token: String? = null,
    var authCode: String? = null,
    var processId: String? = null,
):java.io.Serializable
