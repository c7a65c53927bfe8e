/*
 * Carries a required OS name and six optional identifier strings, each null until assigned after
 * construction.
 */
package com.evdavo.whitepeachplanet.model.entity

data class XingTuRequest(
    val osName: String,
    var androididMd5: String? = null,
    var caidMd5: String? = null,
    var idfaMd5: String? = null,
    var imeiMd5: String? = null,
    var macMd5: String? = null,
    var oaidMd5: String? = null
)
