/*
 * Holds one non-null string id, the only field of this response.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerCallCreateResponse(
    val id: String,
)
