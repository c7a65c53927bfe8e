/*
 * Request body carrying only a password string, which must be non-null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class OpenTeenRequest(
    val password: String,
)
