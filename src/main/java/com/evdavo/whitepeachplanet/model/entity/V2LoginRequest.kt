/*
 * Carries the fields of a login request for Gson serialization, where three fields take different
 * JSON names and currentData is Kotlin @Transient, so Gson leaves it out by default.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Only cid and phone must be passed; clientID defaults to 0 and every other field to null.
 */
data class V2LoginRequest(
    val authCode: String? = null,
    val cid: String,
    @SerializedName("clientId")
    val clientID: Long = 0,
    val code: String? = null,
    var loginType: String? = null,
    val openid: String? = null,
    val password: String? = null,
    val phone: String,
    @SerializedName("processId")
    val processID: String? = null,
    val token: String? = null,
    @SerializedName("unionId")
    val unionID: String? = null,
    val username: String? = null,
    @Transient
    var currentData: ThirdLoginResponse? = null
)
