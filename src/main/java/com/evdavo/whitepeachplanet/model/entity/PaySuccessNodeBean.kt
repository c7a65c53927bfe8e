/*
 * Immutable data record of three strings, each defaulting to empty.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PaySuccessNodeBean(
    val id: String = "",
    val describe: String = "",
    val name: String = ""
)
