/*
 * Holds one mutable non-null userId; the generated equals, hashCode and copy use it alone.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerCallRequest(
    var userId: String
)
