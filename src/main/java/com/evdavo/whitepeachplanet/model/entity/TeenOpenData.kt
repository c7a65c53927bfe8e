/*
 * Mutable pair of a seconds timestamp and a result flag; result starts as false but still accepts
 * null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TeenOpenData (
    var tiemStampForSeconds: Long? = null,
    var result: Boolean? = false
)
