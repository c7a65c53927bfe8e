/*
 * Immutable login payload where only openid is required; every other field defaults to null, so
 * callers name just the ones they have.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ThirdLoginRequest(
    val openid: String,
    val unionId: String? = null,
    val phone: String? = null,
    val code: String? = null,
    val clientId: String? = null,
    val cid: String? = null,
    val deviceType: Int? = null
)
